package A

/** The function that gives a preferences DataStore the file it keeps its data in. */
typealias f_2 = () -> java.io.File
