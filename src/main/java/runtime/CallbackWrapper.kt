package runtime

import brushes.Group2
import geometry.PackedSize

/**
 * A calculation handed to [ComposeUpdater.derivedStateOf] by the compiled text code; [kind]
 * selects what it computes from [owner]. Kind 21 is the shader of a text span painted with a
 * brush (text.ShaderTextStyle): the span's public `sizeState` and `brush` fields are read by name,
 * so the runtime helpers do not depend on the text package.
 */
class CallbackWrapper(private val owner: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        21 -> spanShader()
        else -> throw IllegalArgumentException("Unknown calculation kind $kind")
    }

    /**
     * The shader of the span's brush for the size its text is laid out at; null while that size
     * is not known yet or is empty, so the text is then drawn without a shader.
     */
    private fun spanShader(): Any? {
        val spanClass = owner.javaClass
        val sizeState = spanClass.getField("sizeState").get(owner) as MutableValue
        val brush = spanClass.getField("brush").get(owner) as Group2
        val size = sizeState.value as PackedSize
        if (size.isUnspecified) return null
        val unpacked = size.toSize()
        if (unpacked.isEmpty()) return null
        return brush.createShader(unpacked)
    }
}
