/*
 * Keeps two untyped slots, endomorphism and other, and gives them meaning only through the casts
 * each method makes, so what they hold depends on the constructor used or on later assignment. The
 * methods form unrelated groups: token lookups under a lock on other, applying a batch of edit
 * commands, an int array of positions shifted on inserts and removals together with a list of
 * full-span items, EC key generation and point precomputation, preference reads and writes through
 * a Room database, emoji span placement, and window inset handling for a bottom sheet. A caller
 * must first put the matching types into the slots, or the casts throw ClassCastException. The
 * companion walks a layout node tree and delivers global-position callbacks.
 */
package org.bouncycastle.math.ec.endo

import android.database.Cursor
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.HitTestResultKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNode.LayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Impl
import androidx.datastore.core.SimpleActor1
import androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.text.UnprecomputeTextOnModificationSpannable
import androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.Data.Builder
import androidx.work.OperationKt
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkTagDao_Impl1

import coil.size.Dimension

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.android.material.internal.ViewUtils.RelativePadding

import java.math.BigInteger
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays

import okhttp3.ConnectionPool

import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.math.ec.ECConstants
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.math.ec.PreCompCallback
import org.bouncycastle.math.ec.PreCompInfo
import org.bouncycastle.math.ec.WNafL2RMultiplier
import org.bouncycastle.math.ec.WNafUtil
import org.bouncycastle.math.ec.ZTauElement
import org.bouncycastle.util.BigIntegers

/**
 * Both fields are public, mutable and typed Any?, so any method may read or replace them, and each
 * one reinterprets them with a cast.
 */
class EndoUtil1 (@JvmField var endomorphism: Any?, @JvmField var other: Any?) :
    EmojiProcessCallback<UnprecomputeTextOnModificationSpannable>, OnApplyWindowInsetsListener, ECConstants,
    PreCompCallback {

    /**
     * The builder becomes the token store, and other gets a fresh plain object that serves only as
     * the monitor for remove, contains and tokenFor.
     */
    constructor(builder: Builder): this(endomorphism = builder, other = Any())

    /**
     * Kind 5 leaves other null and puts a 16-slot vector of layout nodes in endomorphism. Kind 13
     * gives both slots a 16-entry int array, and any other kind gives both a velocity tracker
     * built with 0.
     */
    constructor(kind: Int) : this(null, null) {
        when (kind) {
            5 -> endomorphism = MutableVector(arrayOfNulls<LayoutNode>(16))
            13 -> {
                endomorphism = IntArray(16)
                other = IntArray(16)
            }
            else -> {
                endomorphism = VelocityTracker1D(0)
                other = VelocityTracker1D(0)
            }
        }
    }

    constructor() : this(null, null)

    /**
     * Requires other to be non-null, because the !! throws NullPointerException before the lock is
     * taken, as it does after the no-argument or kind 5 constructors.
     */
    fun remove(id: WorkGenerationalId): StartStopToken? {
        val remove: StartStopToken?
        synchronized(other!!) { remove = (this.endomorphism as Builder).remove(id) }
        return remove
    }

    fun remove(workSpecId: String): List<StartStopToken> {
        val remove: List<StartStopToken>
        synchronized(other!!) {
            remove = (this.endomorphism as Builder).remove(workSpecId)
        }
        return remove
    }

    /**
     * Finds the first change whose pointer id matches by value through the inline-class equality
     * helper. It yields false when no change matches or when the match is not actively hovering.
     */
    fun activeHoverEvent_0FcD4WY(id: Long): Boolean {
        val changes = (other as WorkLauncherImpl).processor as ArrayList<*>
        val data = changes.find {
            PointerId.equals_impl0((it as PointerInputEventData).id, id)
        } as PointerInputEventData?
        return data?.activeHover == true
    }

    /**
     * Commands run in list order against the buffer held in other. If one throws, those before it
     * have already changed the buffer, but endomorphism keeps the previous value.
     */
    fun apply(list: List<EditCommand>): TextFieldValue {
        val buffer = other as EditingBuffer
        var command: EditCommand? = null
        try {
            for (i in 0 until list.size) {
                // command always holds the last command reached, so the failure message can refer
                // to the one that threw.
                command = list[i]
                command.applyTo(buffer)
            }
        } catch (e: Exception) {
            // The message records the buffer length, composition and selection at the failure,
            // followed by every command in the batch on its own line, and the original exception
            // is kept as the cause.
            val builder = StringBuilder()
            val length = buffer.gapBuffer.length
            val composition = buffer.`getComposition_MzsxiRA$ui_text_release`()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" +
                    composition + ", selection=" +
                    TextRange.toString_impl(OperationKt.TextRange(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            @Suppress("UNCHECKED_CAST")
            list.joinTo(builder, "\n", transform = SimpleActor1(24, command, this) as (EditCommand) -> CharSequence)
            throw RuntimeException(builder.toString(), e)
        }
        val text = AnnotatedString(buffer.gapBuffer.toString())
        val selection = OperationKt.TextRange(buffer.selectionStart, buffer.selectionEnd)
        // keep the direction of the previous selection
        val newSelection = if (!TextRange.getReversed_impl((endomorphism as TextFieldValue).selection)) {
            selection
        } else {
            OperationKt.TextRange(TextRange.getMax_impl(selection), TextRange.getMin_impl(selection))
        }
        val value = TextFieldValue(text, newSelection, buffer.`getComposition_MzsxiRA$ui_text_release`())
        // Storing the result makes the next batch compare its selection direction against this
        // value.
        endomorphism = value
        return value
    }

    fun contains(id: WorkGenerationalId?): Boolean {
        synchronized(other!!) { return (this.endomorphism as Builder).values.containsKey(id) }
    }

    /**
     * Grows the position array so that index position is valid, and -1 marks a slot with no entry.
     */
    fun ensureSize(position: Int) {
        val data = endomorphism as IntArray?
        if (data == null) {
            // With no array yet, position 4 gives max(4,10)+1 = 11 slots, so at least 11 are
            // always allocated.
            val created = IntArray(Math.max(position, 10) + 1)
            endomorphism = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= data.size) {
            var newSize: Int = data.size
            // Doubling continues until the size passes position: size 16 and position 40 give 32,
            // then 64.
            while (newSize <= position) {
                newSize *= 2
            }
            val target = IntArray(newSize)
            endomorphism = target
            System.arraycopy(data, 0, target, 0, data.size)
            // Only the newly added tail is set to -1, so copied entries keep their values.
            Arrays.fill(target, data.size, target.size, -1)
        }
    }

    /**
     * Draws a private scalar d of n's bit length until 1 ≤ d < n and d's NAF weight is at least a
     * quarter of that length. It then multiplies the generator by d and wraps both keys with the
     * domain parameters.
     */
    fun generateKeyPair(): ZTauElement {
        val parameters = this.endomorphism as ECDomainParameters
        val n: BigInteger = parameters.n
        val s: Int = n.bitLength()
        val bound = s ushr 2
        var d: BigInteger

        do {
            // For a 256-bit n the bound is 256 ushr 2 = 64. Example weight: d = 7 gives 3d = 21
            // (10101), and 10101 xor 00111 = 10010 has 2 bits, matching the NAF 100-1.
            d = BigIntegers.createRandomBigInteger(s, other as SecureRandom)
            // the last term is the NAF weight of d
        } while (d < ECConstants.ONE || d >= n ||
            (if (d.signum() == 0) 0 else d.shiftLeft(1).add(d).xor(d).bitCount()) < bound)

        val Q: ECPoint = WNafL2RMultiplier(1).multiply(parameters.G, d)
        return ZTauElement(12, ECPublicKeyParameters(Q, parameters), ECPrivateKeyParameters(d, parameters))
    }

    /**
     * Binds key to the single placeholder and returns null when there is no row or the column is
     * SQL NULL.
     */
    fun getLongValue(key: String?): Long? {
        val query: RoomSQLiteQuery = Room.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(key, 1)
        val database: RoomDatabase = endomorphism as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = Dimension.query(database, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns null when no emoji produced a span, because handleEmoji only creates the spannable
     * on its first real span.
     */
    override fun getResult(): UnprecomputeTextOnModificationSpannable? =
        endomorphism as UnprecomputeTextOnModificationSpannable?

    override fun handleEmoji(
        sequence: CharSequence?,
        start: Int,
        end: Int,
        rasterizer: TypefaceEmojiRasterizer
    ): Boolean {
        // flag 4 in the cache: return true without adding a span
        if ((rasterizer.mCache and 4) > 0) {
            return true
        }
        // Created lazily, so input with no spanned emoji never gets copied.
        if (this.endomorphism == null) {
            // work on a spannable; a text that is not spannable is wrapped once and reused
            this.endomorphism = UnprecomputeTextOnModificationSpannable(
                if (sequence is Spannable) {
                    sequence
                } else {
                    SpannableString(sequence)
                }
            )
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of [start, end) out of the
        // emoji span.
        val span = TypefaceEmojiSpan(rasterizer)
        (this.endomorphism as UnprecomputeTextOnModificationSpannable).setSpan(
            /* what = */ span,
            /* start = */ start,
            /* end = */ end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return true
    }

    /**
     * setTransactionSuccessful is reached only if the insert returns normally, and the transaction
     * is ended in finally on every path.
     */
    fun insertPreference(preference: Preference?) {
        val database: RoomDatabase = endomorphism as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (other as WorkTagDao_Impl1).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.internalEndTransaction()
        }
    }

    /**
     * Opens itemCount empty slots at position and moves later entries right, dropping as many from
     * the end. Nothing happens when there is no array or position is past its end.
     */
    fun offsetForAddition(position: Int, itemCount: Int) {
        val data = endomorphism as IntArray?
        if (data == null || position >= data.size) {
            return
        }
        val newPos = position + itemCount
        // ensureSize may replace the array, so endomorphism is read again below instead of reusing
        // data.
        ensureSize(newPos)
        val arr = endomorphism as IntArray
        System.arraycopy(arr, position, arr, newPos, arr.size - position - itemCount)
        // Example: [a,b,c,d,e] with position 1 and itemCount 2 becomes [a,-1,-1,b,c].
        Arrays.fill(endomorphism as IntArray, position, newPos, -1)
        val items = other as ArrayList<*>?
        if (items != null) {
            for (i in items.size - 1 downTo 0) {
                val item = items[i] as FullSpanItem
                if (item.mPosition >= position) {
                    item.mPosition += itemCount
                }
            }
        }
    }

    /**
     * Closes the range [position, position+itemCount) by moving later entries left and setting the
     * freed tail to -1.
     */
    fun offsetForRemoval(position: Int, itemCount: Int) {
        val data = endomorphism as IntArray?
        if (data == null || position >= data.size) {
            return
        }
        val newPos = position + itemCount
        ensureSize(newPos)
        val arr = endomorphism as IntArray
        System.arraycopy(arr, newPos, arr, position, arr.size - position - itemCount)
        val filled = endomorphism as IntArray
        Arrays.fill(filled, filled.size - itemCount, filled.size, -1)
        val items = other as ArrayList<*>?
        if (items != null) {
            // Walking backwards keeps removeAt from skipping the next item. Example: position 2
            // and itemCount 3 drop items at 2, 3 and 4, and an item at 7 moves to 4.
            for (i in items.size - 1 downTo 0) {
                val item = items[i] as FullSpanItem
                if (item.mPosition >= position) {
                    if (item.mPosition < newPos) {
                        items.removeAt(i)
                    } else {
                        item.mPosition -= itemCount
                    }
                }
            }
        }
    }

    /**
     * other holds the view's initial relative padding and the prompt's mClientFragmentManager is
     * used as the bottom sheet behavior. The behavior's flags decide which insets become padding
     * or margins.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val padding = other as RelativePadding
        val start = padding.start
        val prompt = endomorphism as BiometricPrompt
        val impl: Impl = compat.mImpl
        val insets: Insets = impl.getInsets(7)
        val gestureInsets: Insets = impl.getInsets(32)
        val behavior = prompt.mClientFragmentManager as BottomSheetBehavior<*>
        behavior.insetTop = insets.top
        val layoutRtl = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomSystemWindowInsets = behavior.paddingBottomSystemWindowInsets
        if (paddingBottomSystemWindowInsets) {
            val insetBottom = compat.systemWindowInsetBottom
            behavior.insetBottom = insetBottom
            // Bottom padding is the system window inset plus the initial bottom padding, and the
            // inset is also stored on the behavior.
            paddingBottom = insetBottom + padding.bottom
        }
        val end = padding.end
        val left = insets.left
        if (behavior.paddingLeftSystemWindowInsets) {
            // In left-to-right layout with start 16 and a left inset of 24, the left padding
            // becomes 40. In right-to-left layout the initial end padding is used instead.
            paddingLeft = (if (layoutRtl) end else start) + left
        }
        val right = insets.right
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (if (!layoutRtl) end else start) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != insets.top) {
            layoutParams.topMargin = insets.top
            changed = true
        }
        // Layout params are reassigned only when a margin actually changed, which avoids a
        // needless layout request.
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val hostedInActivity = prompt.mHostedInActivity
        if (hostedInActivity) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        // The peek height depends on the bottom insets, so it is recomputed only when one of them
        // may have changed.
        if (paddingBottomSystemWindowInsets || hostedInActivity) {
            behavior.updatePeekHeight()
        }
        return compat
    }

    /**
     * Reuses the given info only when it belongs to this same endomorphism instance, compared by
     * reference, and already has a mapped point. Otherwise it returns a new info holding the point
     * in other mapped through scaleX.
     */
    override fun precompute(info: PreCompInfo?): PreCompInfo {
        val endoInfo = info as? EndoPreCompInfo
        val endomorphism = endomorphism as WorkLauncherImpl

        if (endoInfo != null && endoInfo.endomorphism === endomorphism) {
            if (endoInfo.mappedPoint != null) {
                return endoInfo
            }
        }

        val connectionPool = endomorphism.workTaskExecutor as ConnectionPool
        val wNafUtil = connectionPool.delegate as WNafUtil

        val mapped: ECPoint = (other as ECPoint).scaleX(wNafUtil)
        val result = EndoPreCompInfo()
        result.endomorphism = endomorphism
        result.mappedPoint = mapped

        return result
    }

    fun tokenFor(id: WorkGenerationalId?): StartStopToken {
        val token: StartStopToken
        synchronized(other!!) {
            token = (this.endomorphism as Builder).tokenFor(id)
        }
        return token
    }

    companion object {
        @JvmStatic
        fun dispatchHierarchy(root: LayoutNode) {
            @Suppress("InvalidLayoutNodeCoordinatorAccess")
            val isMeasureRequired = root.layoutDelegate.layoutState != LayoutState.Idle ||
                    root.layoutPending || root.measurePending ||
                    root.isDeactivated || !root.isPlaced
            if (!isMeasureRequired) {
                var node: Node? = root.nodes.head as Node
                // 0x100 is the kind bit of global-position-aware nodes
                if ((node!!.aggregateChildKindSet and 0x100) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x100) != 0) {
                            var current: Node? = node
                            var stack: MutableVector<Node>? = null
                            while (current != null) {
                                if (current is GlobalPositionAwareModifierNode) {
                                    current.onGloballyPositioned(HitTestResultKt.requireCoordinator_64DMado(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegate: Node? = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Node>(16))
                                                }
                                                // When a second match appears, the first, still held
                                                // in current, moves onto the stack so that both are
                                                // reached through pop.
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // Restarts with the single matching delegate without
                                        // popping the stack.
                                        continue
                                    }
                                }
                                // Takes the next pending node, and the inner loop ends when this
                                // yields null.
                                current = HitTestResultKt.`_access$pop`(stack)
                            }
                        }
                        if ((node.aggregateChildKindSet and 0x100) == 0) break
                        node = node.child
                    }
                }
            }
            // Children are visited after the parent, giving a pre-order walk of the whole tree.
            root.needsOnPositionedDispatch = false
            root._children.forEach {
                dispatchHierarchy(it)
            }
        }
    }
}
