package ads

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.g_2

/** Whether this byte string is balanced, so the rope balancer may keep it whole. */
fun ByteString.f(): Boolean = g_2.isBalanced(this)
