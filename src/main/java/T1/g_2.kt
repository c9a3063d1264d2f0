package T1

import androidx.dynamicanimation.animation.SpringForce

/** The spring that animates a shape's corners from one size to the next; [force] is the spring itself. */
class g_2(@JvmField val force: SpringForce)
