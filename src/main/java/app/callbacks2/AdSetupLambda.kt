/*
 * A composable function object with two modes, chosen by kind. Kind 0 renders the holder's view
 * through SettingsRemoteJson.render. Any other kind finds an inspection set on the view or its
 * parent and adds the composition data to it. It then remembers and launches two effects tied to
 * the holder, provides the set through CacheFormat.local, and composes a new kind 0 instance as
 * the content. So the non-zero mode wraps the zero mode.
 */
package app.callbacks2

import android.view.View
import composable.ComposableLambda
import composable.ComposableLambdaFactory
import it.mivenia.android.R
import locals.CacheFormat
import runtime.ComposeUpdater
import runtime.Composer
import runtime.ComposerConstants
import runtime.EffectRunner

// View tag id under which the inspection set is stored
private const val INSPECTION_TAG_ID = R.id.inspection_tag_id

class AdSetupLambda(
    private val holder: AndroidViewHolder,
    private val owner: ComposableLambda,
    private val kind: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer is skipping, the
                // rendering is skipped for this composition.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SettingsRemoteJson.render(holder.view, owner, composer, 0)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewHolder = holder
                    val view = viewHolder.view
                    // The set is looked up on the view first, then on its parent
                    var set = view.getTag(INSPECTION_TAG_ID) as? MutableSet<Any?>
                    if (set == null) {
                        set = (view.parent as? View)?.getTag(INSPECTION_TAG_ID) as? MutableSet<Any?>
                    }
                    // Composition data and parameter information are collected only when an
                    // inspection set was found.
                    if (set != null) {
                        set.add(composer.compositionData)
                        composer.collectParameterInformation()
                    }
                    // Each effect is rebuilt only when the holder changed or nothing is remembered
                    // yet; otherwise the remembered instance is relaunched. The two remember slots
                    // are read in a fixed order, so that order must stay the same in every
                    // composition.
                    val firstChanged = composer.changed(viewHolder)
                    var firstEffect: Any? = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (firstChanged || firstEffect === empty) {
                        firstEffect = HolderLaunchEffect(viewHolder, null)
                        composer.updateRememberedValue(firstEffect)
                    }
                    EffectRunner.launch(composer, view, firstEffect as Function2<Any?, Any?, Any?>)
                    val secondChanged = composer.changed(viewHolder)
                    var secondEffect: Any? = composer.rememberedValue()
                    if (secondChanged || secondEffect === empty) {
                        secondEffect = HolderObserveEffect(viewHolder, null)
                        composer.updateRememberedValue(secondEffect)
                    }
                    EffectRunner.launch(composer, view, secondEffect as Function2<Any?, Any?, Any?>)
                    // The set is provided even when it is null, and the content is a kind 0
                    // AdSetupLambda with the same holder and owner.
                    ComposeUpdater.provide(
                        CacheFormat.local.provides(set),
                        ComposableLambdaFactory.create(-1193460702, AdSetupLambda(viewHolder, owner, 0), composer),
                        composer,
                        56
                    )
                }
            }
        }
    }
}
