package app.agent

/** The user agent of the API clients ([useragent.FragmentResultHelper]), under the name the web view uses. */
typealias FragmentResultHelper = useragent.FragmentResultHelper
