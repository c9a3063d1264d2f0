package gmscommon

/** The Play services argument and state checks, under the package the delegates name. */
typealias Checks = gmsbase.Checks
