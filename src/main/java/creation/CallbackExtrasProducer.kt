package creation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras for an activity's view model, as Hilt's view model lazy asks for them: those
 * that [extrasProducer] gives when set (it hands them out untyped), else the activity's default
 * extras. Same as [extras.ActivityExtrasProducer] for an untyped producer.
 */
class CallbackExtrasProducer(
    private val extrasProducer: (() -> Any)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() as CreationExtras? ?: activity.defaultViewModelCreationExtras
}
