/*
 * True only for InProgress; syncState maps the first sync's status through it.
 */
package app.main

import work.InProgress
import work.WorkStatus

fun WorkStatus.isInProgress(): Boolean = this is InProgress
