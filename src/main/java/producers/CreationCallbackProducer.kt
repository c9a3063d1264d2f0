package producers

import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch4.SwitchFunction
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.deeplink.presentation.DeeplinkActivity

/**
 * The deeplink activity's default creation extras with the creation callback that builds its view
 * model from the launch intent ([SwitchFunction] case 21). [kind] is the call site's tag and is
 * kept only for reference.
 */
class CreationCallbackProducer(
    private val activity: DeeplinkActivity,
    val kind: Int,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        s1_2.A(activity.defaultViewModelCreationExtras, SwitchFunction(activity, 21))
}
