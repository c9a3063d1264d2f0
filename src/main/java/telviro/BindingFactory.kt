package telviro

/** The booking screen's host, under the name the host activity implements it by. */
typealias BindingFactory = Listener
