package progress

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows a blocking progress dialog while work runs.
 */
interface ProgressHost {
    fun showProgress(activity: AppCompatActivity)

    fun hideProgress()
}
