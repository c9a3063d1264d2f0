package flow

import ads.FlowBuilder
import ads.ReportFragment

/** A single-value source ([FlowBuilder]) whose value is [value], known already. */
class ParamsMapper(value: Any?) : FlowBuilder(ads.Emitter { target -> (target as ReportFragment).onSuccess(value) })
