/*
 * Implements one lambda class whose selector, fixed at construction, picks among unrelated
 * composable and non-composable bodies, with the two constructor values cast to whatever each body
 * needs. The three-argument invoke is the entry point: it casts its arguments and either forwards
 * to an overload taking a Modifier, an AnimatedVisibilityScope or PaddingValues, or runs a body
 * inline. Composable bodies follow the Compose runtime's remember pattern by hand: open a
 * replaceable group, read the next slot, rebuild and store the value when the slot is the Empty
 * sentinel or a key changed, then close the group. Group starts and ends must stay paired in the
 * order written, or the composer's slot table falls out of step with the code.
 */
package androidx.compose.foundation

import _COROUTINE.`_BOUNDARY$$ExternalSyntheticOutline0`
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2`
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.`SelectionMagnifierKt$animatedSelectionMagnifier$1$1$1`
import androidx.compose.foundation.text.selection.`SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.`ZIndexNode$measure$1`
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.compose.`NavHostKt$NavHost$14$1`
import androidx.recyclerview.widget.`DiffUtil$1`
import androidx.room.Room
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size._Sizes
import coil.util._Calls
import coil.util._Logs
import com.sydatro.backup.R
import com.sydatro.backup.activities.MainActivityX
import com.sydatro.backup.activities.`MainActivityX$viewModel$2`
import com.sydatro.backup.pages.`HomePageKt$HomePage$3$1$2$1`
import com.sydatro.backup.preferences.`ExportsPageKt$ExportsPage$2$2$1`
import com.sydatro.backup.preferences.`LogsPageKt$LogsPage$2$1$2`
import com.sydatro.backup.utils.`ModeUtilsKt$modesToString$1`
import com.sydatro.backup.utils.`TraceUtils$trace$1$1`
import com.sydatro.backup.viewmodels.ExportsViewModel
import com.sydatro.backup.viewmodels.LogViewModel
import kotlin.ResultKt
import kotlin.TuplesKt
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import okio.internal.ZipKt

/** Lambda shared by several composables; [classId] selects the body that runs. */
class `IndicationKt$indication$2`(
    @JvmField val indication: Any?,
    @JvmField val classId: Int,
    @JvmField val interactionSource: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the modifier for selectors 0 and 1, and every other selector lands in the last
     * branch, which the three-argument invoke reaches only with 2. Each branch opens one outer
     * replaceable group and closes it just before returning.
     */
    fun invoke(
        composed: Modifier,
        composer: Composer,
    ): Modifier {
        // nextSlot returns this sentinel when a slot has never been written, and each remember
        // below compares against it by identity.
        val emptySlot = `Alignment$Companion`.Empty
        when (classId) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-353972293)
                // A null indication falls back to NoIndication, so rememberUpdatedInstance always
                // gets a non-null receiver.
                val indicationValue = indication as Indication?
                val instance = (indicationValue ?: NoIndication.INSTANCE).rememberUpdatedInstance(
                    interactionSource as InteractionSource, composerImpl
                )
                // Caches the IndicationModifier keyed on the instance: it is rebuilt only on first
                // composition or when changed reports a different instance, so an unchanged
                // instance keeps the same modifier object across recompositions.
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(instance)
                var slot = composerImpl.nextSlot()
                if (changed || slot === emptySlot) {
                    slot = IndicationModifier(instance)
                    composerImpl.updateValue(slot)
                }
                composerImpl.end(false)
                val modifier = slot as IndicationModifier
                // Closes the outer group from the start of this branch, because the inner group
                // was already closed above.
                composerImpl.end(false)
                return modifier
            }
            // Builds a tap-and-press pointer modifier from a remembered coroutine scope, a
            // nullable press state, the latest tap callback, an effect tied to the source and a
            // pointerInput handler.
            1 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-102778667)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                // The scope canceller is created on first composition only and read back from the
                // slot afterwards, so every recomposition reuses the same coroutine scope.
                val scopeSlot = composerImpl.nextSlot()
                val scopeCanceller = if (scopeSlot === emptySlot)
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(
                        _Logs.createCompositionCoroutineScope(composerImpl), composerImpl
                    )
                else scopeSlot
                composerImpl.end(false)
                val coroutineScope: CoroutineScope =
                    (scopeCanceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-492369756)
                // Press state starts as null and is stored once, and the effect and the gesture
                // handler below share this same object.
                var stateSlot = composerImpl.nextSlot()
                if (stateSlot === emptySlot) {
                    stateSlot = TuplesKt.`mutableStateOf$default`(null)
                    composerImpl.updateValue(stateSlot)
                }
                composerImpl.end(false)
                val pressState = stateSlot as MutableState<*>
                // rememberUpdatedState lets the running gesture coroutine read the newest callback
                // passed in as indication, without restarting pointerInput when only the callback
                // changes.
                val updatedOnTap = TuplesKt.rememberUpdatedState(indication as Function1<*, *>, composerImpl)
                val source = interactionSource as MutableInteractionSourceImpl
                composerImpl.startReplaceableGroup(511388516)
                // The non-short-circuit or makes both changed calls run every time, so each key's
                // slot is consumed, and the effect callback is rebuilt when either key differs.
                val changed = composerImpl.changed(pressState) or composerImpl.changed(source)
                var disposeSlot = composerImpl.nextSlot()
                if (changed || disposeSlot === emptySlot) {
                    disposeSlot = `ZIndexNode$measure$1`(pressState, 14, source)
                    composerImpl.updateValue(disposeSlot)
                }
                composerImpl.end(false)
                // Keyed on the source, so the effect is disposed and run again when a different
                // interaction source is passed.
                _Logs.DisposableEffect(source, disposeSlot as Function1<*, *>, composerImpl)
                // pointerInput is also keyed on the source, and its handler receives the scope,
                // the press state, the source and the updated callback.
                val modifier = SuspendingPointerInputFilterKt.pointerInput(
                    `Modifier$Companion`.`$$INSTANCE`,
                    source,
                    `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2`(
                        coroutineScope, pressState, source, updatedOnTap, null
                    )
                )
                composerImpl.end(false)
                return modifier
            }
            else -> {
                // Animates a centre position toward the value given by the indication function,
                // then hands a lambda over the animation state to the interactionSource function,
                // which produces the returned modifier.
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(759876635)
                val sourceCenter = indication as Function0<*>
                val unspecifiedVector = SelectionMagnifierKt.UnspecifiedAnimationVector2D
                // The helper's result is treated as the stored slot: on Empty, a derived state
                // over the centre function is created and stored, so reads inside that function
                // are tracked and the value is recomputed only when they change.
                var derivedSlot = `_BOUNDARY$$ExternalSyntheticOutline0`.m(composerImpl, -1589795249, -492369756)
                if (derivedSlot === emptySlot) {
                    derivedSlot = TuplesKt.derivedStateOf(sourceCenter)
                    composerImpl.updateValue(derivedSlot)
                }
                composerImpl.end(false)
                val targetValue = derivedSlot as State<*>
                composerImpl.startReplaceableGroup(-492369756)
                var animatableSlot = composerImpl.nextSlot()
                // The animatable is created once and starts at the target's current offset, so a
                // target that moves later does not recreate it.
                if (animatableSlot === emptySlot) {
                    // Rebuilds an Offset from the packed Long form read off the derived value.
                    val packedValue = (targetValue.value as Offset).packedValue
                    val initialOffset = Offset(packedValue)
                    val converter = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    val threshold = SelectionMagnifierKt.OffsetDisplacementThreshold
                    val thresholdOffset = Offset(threshold)
                    animatableSlot = Animatable(initialOffset, converter, thresholdOffset, 8)
                    composerImpl.updateValue(animatableSlot)
                }
                composerImpl.end(false)
                val animatable = animatableSlot as Animatable<*, *>
                // Keyed on Unit, the effect launches once when this call enters composition and is
                // cancelled when it leaves. It receives the derived target and the animatable.
                _Logs.LaunchedEffect(
                    Unit,
                    `SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1`(targetValue, animatable, null),
                    composerImpl
                )
                // The animatable's backing state, read here so that it can key the centre lambda
                // below.
                val internalState: AnimationState<*, *> = animatable.internalState
                composerImpl.end(false)
                val platformMagnifier = interactionSource as Function1<Any?, *>
                composerImpl.startReplaceableGroup(1157296644)
                // The centre lambda is rebuilt only when the composer sees a different
                // internalState object.
                val changed = composerImpl.changed(internalState)
                var centerSlot = composerImpl.nextSlot()
                if (changed || centerSlot === emptySlot) {
                    centerSlot = `SelectionMagnifierKt$animatedSelectionMagnifier$1$1$1`(internalState, 0)
                    composerImpl.updateValue(centerSlot)
                }
                composerImpl.end(false)
                // The function from interactionSource turns the centre lambda into the modifier
                // this branch returns.
                val modifier = platformMagnifier.invoke(centerSlot) as Modifier
                composerImpl.end(false)
                return modifier
            }
        }
    }

    /**
     * Entry point for every selector. arg1 to arg3 change meaning by selector, and each branch
     * casts them before use, so an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (classId) {
            // Selectors 0 to 2 are the only ones that return something other than Unit: the
            // Modifier built by the two-argument overload.
            0, 1, 2 -> {
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                return invoke(modifier, composer)
            }
            // Selector 3 applies one SpanStyle's font settings as a TypefaceSpan over the range
            // arg2 to arg3 of the Spannable held in indication.
            3 -> {
                val style = arg1 as SpanStyle
                val start = (arg2 as Number).toInt()
                val end = (arg3 as Number).toInt()
                val spannable = indication as Spannable
                val resolveTypeface = interactionSource as Function4<Any?, Any?, Any?, Any?, Any?>
                val fontWeight = style.fontWeight
                // Unset fields fall back to FontWeight.Normal, style value 0 and synthesis value
                // 1, so the resolver never gets a null weight, style or synthesis, though
                // fontFamily may still be null. For example, a style with only a bold weight
                // resolves with (fontFamily, Bold, FontStyle(0), FontSynthesis(1)).
                val weight = fontWeight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val styleValue = fontStyle?.value ?: 0
                val fontSynthesis = style.fontSynthesis
                val synthesisValue = fontSynthesis?.value ?: 1
                // The resolver comes from interactionSource and must return an Android Typeface,
                // or the cast throws.
                val typeface = resolveTypeface.invoke(
                    style.fontFamily, weight, FontStyle(styleValue), FontSynthesis(synthesisValue)
                ) as Typeface
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
            // Selector 4 draws two round buttons in a fixed order: a blocklist button with the
            // prohibit icon, then a preferences button with the gear icon whose click lambda
            // captures the activity.
            4 -> {
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                // Skip when the parameters are unchanged and the composer allows skipping
                if ((changedFlags and 0x51) == 16) {
                    // Worked case: flags 0x10 or 0x12 mask with 0x51 to 16 and may skip, while
                    // 0x11 masks to 17 and never takes this early return.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val prohibit = ZipKt.getProhibit()
                val blocklistLabel = Room.stringResource(R.string.sched_blocklist, composer)
                val blocklistState = indication as MutableState<*>
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(blocklistState)
                val slot = composerImpl.nextSlot()
                // The blocklist click handler is remembered and rebuilt only when blocklistState
                // changes.
                val onBlocklist = if (changed || slot === `Alignment$Companion`.Empty)
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(blocklistState, 2, composerImpl)
                else slot
                composerImpl.end(false)
                _Calls.RoundButton_K679heY(
                    null, 0.0f, prohibit, 0L, blocklistLabel, onBlocklist as Function0<*>, composer, 0, 11
                )
                val prefsLabel = Room.stringResource(R.string.prefs_title, composer)
                val gearSix = ResultKt.getGearSix()
                val activity = interactionSource as MainActivityX
                // Unlike the blocklist handler, the preferences handler is built anew on every run
                // of this body.
                _Calls.RoundButton_K679heY(
                    null, 0.0f, gearSix, 0L, prefsLabel, `MainActivityX$viewModel$2`(activity, 2),
                    composer, 0, 11
                )
                return Unit
            }
            // Selectors 5 and 9 go to the AnimatedVisibilityScope overload, which tells them apart
            // by selector.
            5, 9 -> {
                val scope = arg1 as AnimatedVisibilityScope
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                invoke(scope, composer)
                return Unit
            }
            // Selectors 6, 7, 10 and 11 pass their changed flags through, so the PaddingValues
            // overload can skip when its padding is unchanged.
            6, 7, 10, 11 -> {
                invoke(arg1 as PaddingValues, arg2 as Composer, (arg3 as Number).toInt())
                return Unit
            }
            // Selector 8 draws one card button tinted with the current theme's tertiary colour,
            // and its click lambda captures the activity from indication and the package from
            // interactionSource.
            8 -> {
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val prohibit = ZipKt.getProhibit()
                val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                // consume reads LocalColorScheme at this point, so a theme change recomposes this
                // content.
                val tertiary = ((composer as ComposerImpl).consume(colorSchemeLocal) as ColorScheme)
                    .getTertiary_0d7_KjU()
                val label = Room.stringResource(R.string.global_blocklist_add, composer)
                val activity = indication as MainActivityX
                val app = interactionSource as com.sydatro.backup.items.Package
                _Calls.CardButton_T042LqI(
                    6, 0, tertiary, composer, companion, prohibit, label,
                    `TraceUtils$trace$1$1`(activity, 3, app)
                )
                return Unit
            }
            else -> {
                // Any selector above 11, or a negative one, lands here: a column holding a package
                // icon above its label, drawn as a layout node emitted by hand.
                val composer = arg2 as Composer
                val changedFlags = (arg3 as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val padding = 4f
                // Padding comes before requiredWidth, so the padding of 4 lies outside the 64-wide
                // box, and the clip with corners of 8 follows that inner box.
                val modifier = ClipKt.clip(
                    SizeKt.requiredWidth_3ABfNKs(OffsetKt.padding_3ABfNKs(companion, padding), 64f),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                )
                val horizontalAlignment = `Alignment$Companion`.CenterHorizontally
                val verticalArrangement = Arrangement.Center
                val app = indication as com.sydatro.backup.items.Package
                val iconState: State<*> = interactionSource as MutableState<*>
                val composerImpl = composer as ComposerImpl
                // Inlined Column layout node
                composerImpl.startReplaceableGroup(-483455358)
                // Children are centred on both axes, through the Center vertical arrangement and
                // centred horizontal alignment.
                val measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                val skippableContent = LayoutKt.modifierMaterializerOf(modifier)
                // Emitting a node needs an Applier; without one, invalidApplier is called and the
                // throw ends the method.
                if (composerImpl.applier !is Applier<*>) {
                    Room.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // On first composition a new layout node is created, and on recomposition the
                // existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy and the current composition locals are written into the node on
                // every pass.
                Room.set_impl(composerImpl, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                Room.set_impl(composerImpl, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                // The composite key hash is written only when inserting or when the stored slot
                // holds a different hash, which avoids a redundant node update.
                if (composerImpl.inserting || !_Logs.areEqual(composerImpl.nextSlot(), compoundKeyHash)) {
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(
                        compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash
                    )
                }
                // Materializes the modifier chain for the node before any children are emitted.
                skippableContent.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // The icon receives iconState's current value, so a new value recomposes this
                // column.
                _Calls.PackageIcon(null, app, iconState.value, null, composerImpl, 576, 9)
                // The label fills the column width and uses the theme's titleSmall style.
                TextKt.Text__4IGK_g(
                    app.packageLabel, SizeKt.`fillMaxWidth$default`(companion), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 2, true, 1, 0, null,
                    (composerImpl.consume(TypographyKt.LocalTypography) as Typography).titleSmall,
                    composerImpl, 48, 3504, 51196
                )
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(composerImpl, false, true, false, false)
                return Unit
            }
        }
    }

    /**
     * Selector 5 builds an extended floating action button. Every other selector, which the
     * dispatcher sends here only as 9, builds a full-height card button.
     */
    fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
    ) {
        when (classId) {
            5 -> {
                val updatedApps = interactionSource as State<*>
                // The plural form is picked by the size from the helper, while the number
                // formatted into the string is the size of the list in updatedApps.value, so a
                // list of 3 gives 3 as the format argument.
                val size = ResultKt.`_access$HomePage$lambda$1`(updatedApps).size
                val quantityString: String = ResultKt.resources(composer)
                    .getQuantityString(R.plurals.updated_apps, size, (updatedApps.value as List<*>).size)
                // Text and icon are wrapped as composable lambdas under fixed keys, so their
                // identity stays stable across recompositions.
                val text = Dimension.composableLambda(
                    composer, 1883720414, `HomePageKt$HomePage$3$1$2$1`(quantityString, 0)
                )
                val expandedState = indication as MutableState<*>
                val icon = Dimension.composableLambda(
                    composer, -1268899297, `NavHostKt$NavHost$14$1`(quantityString, 17, expandedState)
                )
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(expandedState)
                val slot = composerImpl.nextSlot()
                // The click handler is remembered keyed on expandedState, the same state the icon
                // lambda captures.
                val onClick = if (changed || slot === `Alignment$Companion`.Empty)
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(expandedState, 22, composerImpl)
                else slot
                composerImpl.end(false)
                FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k(
                    text, icon, onClick as Function0<*>, null,
                    false, null, 0L, 0L, null, null, composer, 54, 1016
                )
            }
            else -> {
                // Fills the available height, and its click lambda captures the Intent from
                // indication and the Context from interactionSource.
                val modifier = SizeKt.`fillMaxHeight$default`(`Modifier$Companion`.`$$INSTANCE`)
                val arrowSquareOut = TuplesKt.getArrowSquareOut()
                _Calls.CardButton_T042LqI(
                    6, 0, _Sizes.colorResource(R.color.ic_obb, composer), composer, modifier,
                    arrowSquareOut, Room.stringResource(R.string.launch_app, composer),
                    `TraceUtils$trace$1$1`(indication as Intent, 4, interactionSource as Context)
                )
            }
        }
    }

    /**
     * Each selector lays out a full-size list inset by the given padding. Selectors 6 and 7 use
     * dedicated recyclers, and 10 and 11 use a lazy column.
     */
    fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changedFlags: Int,
    ) {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        var flags = changedFlags
        // When the caller left the low bits of the flags at 0, the composer decides, adding 4 if
        // paddingValues changed and 2 if not.
        if ((changedFlags and 0xe) == 0) {
            flags = changedFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
        }
        // Skip when the padding is unchanged and the composer allows skipping
        if ((flags and 0x5b) == 18) {
            // Worked case: incoming 0x10 with unchanged padding becomes 0x12, which masks with
            // 0x5b to 18 and may skip. With changed padding it becomes 0x14, which masks to 16, so
            // the body runs.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (classId) {
            6 -> {
                // The exports list is read from the State in indication, and two callbacks built
                // over the export view model are passed to the recycler.
                val model = interactionSource as ExportsViewModel
                TuplesKt.ExportedScheduleRecycler(
                    SizeKt.`fillMaxSize$default`(TuplesKt.blockBorder(OffsetKt.padding(companion, paddingValues))),
                    (indication as State<*>).value as List<*>,
                    `ExportsPageKt$ExportsPage$2$2$1`(model, 0),
                    `ExportsPageKt$ExportsPage$2$2$1`(model, 1), composer, 64, 0
                )
            }
            7 -> {
                val model = interactionSource as LogViewModel
                // sortedWith returns a new sorted copy on each run, so the snapshot list in
                // indication keeps its own order, and reading it here subscribes this body to its
                // changes.
                TuplesKt.LogRecycler(
                    SizeKt.`fillMaxSize$default`(TuplesKt.blockBorder(OffsetKt.padding(companion, paddingValues))),
                    (indication as SnapshotStateList<Any?>).sortedWith(`DiffUtil$1`(15)),
                    `LogsPageKt$LogsPage$2$1$2`(model, 0),
                    `LogsPageKt$LogsPage$2$1$2`(model, 1), composer, 64, 0
                )
            }
            // Selector 10 shows a lazy column linked to the nested scroll connection from
            // indication, with 8 of spacing between items and on every side of the content.
            10 -> {
                val modifier = SizeKt.`fillMaxSize$default`(
                    NestedScrollModifierKt.`nestedScroll$default`(
                        TuplesKt.blockBorder(OffsetKt.padding(companion, paddingValues)),
                        indication as NestedScrollConnection
                    )
                )
                val horizontalArrangement = Arrangement.Start
                val spacing = 8f
                val verticalArrangement = Arrangement.spacedBy_0680j_4(spacing)
                // The content lambda is created anew on every pass, not remembered.
                DecodeUtils.LazyColumn(
                    modifier, null, PaddingValuesImpl(spacing, spacing, spacing, spacing), false,
                    verticalArrangement, null, null, false,
                    `ModeUtilsKt$modesToString$1`(interactionSource as Context, 6), composer, 24960, 234
                )
            }
            else -> {
                val modifier = SizeKt.`fillMaxSize$default`(
                    NestedScrollModifierKt.`nestedScroll$default`(
                        TuplesKt.blockBorder(OffsetKt.padding(companion, paddingValues)),
                        indication as NestedScrollConnection
                    )
                )
                val horizontalArrangement = Arrangement.Start
                val spacing = 8f
                val verticalArrangement = Arrangement.spacedBy_0680j_4(spacing)
                val contentPadding = PaddingValuesImpl(spacing, spacing, spacing, spacing)
                // Selector 11 uses the same layout as 10 but remembers its content lambda,
                // rebuilding it only when the composer sees a different state object from
                // interactionSource.
                val state = interactionSource as MutableState<*>
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(state)
                var content = composerImpl.nextSlot()
                if (changed || content === `Alignment$Companion`.Empty) {
                    content = `MagnifierKt$magnifier$4$2$1`(state, 13)
                    composerImpl.updateValue(content)
                }
                composerImpl.end(false)
                DecodeUtils.LazyColumn(
                    modifier, null, contentPadding, false, verticalArrangement, null, null, false,
                    content as Function1<*, *>, composerImpl, 24960, 234
                )
            }
        }
    }
}
