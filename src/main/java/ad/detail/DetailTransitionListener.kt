/*
 * Starts the ad detail fragment's presenter once the given transition ends. It then unregisters
 * itself from that transition so a later end does not start it again. Start, cancel, pause and
 * resume do nothing.
 */
package ad.detail

import android.transition.Transition

class DetailTransitionListener(
    private val transition: Transition,
    private val fragment: AdDetailFragment,
    private val kind: Int,
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        when (kind) {
            AD -> {} // no-op
            else -> {} // no-op
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (kind) {
            AD -> {
                fragment.startPresenter()
                // Removal uses the transition held from construction, not the callback argument,
                // so the listener must have been added to that same transition.
                this.transition.removeListener(this)
            }
            else -> {
                fragment.startPresenter()
                this.transition.removeListener(this)
            }
        }
    }

    override fun onTransitionCancel(transition: Transition) {
        when (kind) {
            AD -> {} // no-op
            else -> {} // no-op
        }
    }

    override fun onTransitionPause(transition: Transition) {
        when (kind) {
            AD -> {} // no-op
            else -> {} // no-op
        }
    }

    override fun onTransitionResume(transition: Transition) {
        when (kind) {
            AD -> {} // no-op
            else -> {} // no-op
        }
    }

    companion object {
        private const val AD = 0
    }
}
