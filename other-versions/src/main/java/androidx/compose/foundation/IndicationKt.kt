/*
 * Declares a static composition local for an indication and the Modifier.indication extension,
 * which returns a composed modifier built by the shared lambda class with selector 0 from the
 * given indication and interaction source.
 */
@file:JvmName("IndicationKt")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.`ColorsKt$LocalColors$1`
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.text.`SaversKt$ColorSaver$2`
import androidx.room.Room

@JvmField
val LocalIndication: StaticProvidableCompositionLocal<Any?> =
    StaticProvidableCompositionLocal(`ColorsKt$LocalColors$1`.`INSTANCE$4`)

public fun Modifier.indication(
    interactionSource: InteractionSource,
    indication: Indication?
): Modifier {
    val isDebugInspectorInfoEnabled = InspectableValueKt.isDebugInspectorInfoEnabled
    // Each composition of the returned modifier runs selector 0, which substitutes NoIndication
    // for a null indication.
    return Room.composed(
        this,
        `SaversKt$ColorSaver$2`.`INSTANCE$2`,
        `IndicationKt$indication$2`(indication, 0, interactionSource)
    )
}
