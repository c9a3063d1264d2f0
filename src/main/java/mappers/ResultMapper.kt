package mappers

import app.usecase.Result2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Reads the value out of a result; [kind] says which result it is given. Kind 5 is a Play services
 * task (the last known location), awaited on the calling thread; the other kinds are a [Result2],
 * whose value is read, a failure being thrown.
 */
class ResultMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            5 -> Tasks.await(value as Task<*>)
            else -> when (val result = value as Result2<*>) {
                is Result2.Success<*> -> result.data
                is Result2.ErrorState -> throw result.exception
            }
        }
    }
}
