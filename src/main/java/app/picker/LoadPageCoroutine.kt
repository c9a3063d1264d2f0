package app.picker

import H.B_2

suspend fun B_2.loadPage(offset: Int) {
    // The page number is one-based, so offset 0 requests page 1.
    f(offset + 1)
}
