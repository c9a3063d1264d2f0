package Ec

/**
 * An entry of the agency detail screen's list, as handed to the screen's actions
 * ([Db.c_2.l]); the screen keeps no state of its own for it.
 */
interface c_2
