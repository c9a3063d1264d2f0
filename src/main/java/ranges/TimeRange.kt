package ranges

import com.google.android.gms.tasks.Task

/** Two tasks whose results bound a sync: [primary] and [secondary]. */
class TimeRange(val primary: Task<*>, val secondary: Task<*>)
