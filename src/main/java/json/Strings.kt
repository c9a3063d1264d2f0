package json

/** The app's JSON and text helpers, under the name the ad response mapping imports them by. */
typealias Strings = app.util5.Strings
