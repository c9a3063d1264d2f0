package mappers

/** Multi-purpose mapper shared by the contact senders; [kind] selects its role (20: the default dispatchers). */
class SharedMapper(@JvmField val kind: Int)
