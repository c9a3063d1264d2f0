package crash

import java.io.File

/**
 * Where the crash reporter keeps its files: [directory], the folder that holds the session marker
 * files (a crash marker tells the next start that the last session crashed).
 */
class ContactButtonPresenter(val directory: File)
