@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textinput

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.showCharacterPalette
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import app.callbacks.applyCommands
import app.callbacks.onValueChange
import kotlin.jvm.internal.Ref

/**
 * Runs one key command of a text field on its prepared selection. [command] is the command's
 * number, one more than its place in [KeyCommand] (1 left char ... 48 character palette).
 * Clipboard, delete, new line, tab, undo and redo act on [input]; moves and selections act on the
 * prepared selection. [consumed] is cleared when the key is left to others: a new line or a tab in
 * a single-line field.
 */
internal class KeyInputHandler(
    private val command: Int,
    private val input: TextFieldKeyInput,
    private val consumed: Ref.BooleanRef,
) : (TextFieldPreparedSelection) -> Unit {

    override fun invoke(selection: TextFieldPreparedSelection) {
        with(selection) {
            when (KeyCommand.entries[command - 1]) {
                KeyCommand.COPY -> input.selectionManager.copy(false)
                KeyCommand.PASTE -> input.selectionManager.paste()
                KeyCommand.CUT -> input.selectionManager.cut()
                KeyCommand.LEFT_CHAR -> collapseLeftOr { moveCursorLeft() }
                KeyCommand.RIGHT_CHAR -> collapseRightOr { moveCursorRight() }
                KeyCommand.LEFT_WORD -> moveCursorLeftByWord()
                KeyCommand.RIGHT_WORD -> moveCursorRightByWord()
                KeyCommand.PREV_PARAGRAPH -> moveCursorPrevByParagraph()
                KeyCommand.NEXT_PARAGRAPH -> moveCursorNextByParagraph()
                KeyCommand.UP -> moveCursorUpByLine()
                KeyCommand.DOWN -> moveCursorDownByLine()
                KeyCommand.PAGE_UP -> moveCursorUpByPage()
                KeyCommand.PAGE_DOWN -> moveCursorDownByPage()
                KeyCommand.LINE_START -> moveCursorToLineStart()
                KeyCommand.LINE_END -> moveCursorToLineEnd()
                KeyCommand.LINE_LEFT -> moveCursorToLineLeftSide()
                KeyCommand.LINE_RIGHT -> moveCursorToLineRightSide()
                KeyCommand.HOME -> moveCursorToHome()
                KeyCommand.END -> moveCursorToEnd()
                // With a selection, a delete removes it; otherwise the span up to the boundary.
                KeyCommand.DELETE_PREV_CHAR -> apply(deleteIfSelectedOr {
                    DeleteSurroundingTextCommand(this.selection.end - getPrecedingCharacterIndex(), 0)
                })
                // At the end of the text there is no next character: only a selection is deleted.
                KeyCommand.DELETE_NEXT_CHAR -> apply(deleteIfSelectedOr {
                    val next = getNextCharacterIndex()
                    if (next != BaseTextPreparedSelection.NoCharacterFound) {
                        DeleteSurroundingTextCommand(0, next - this.selection.end)
                    } else null
                })
                KeyCommand.DELETE_PREV_WORD -> apply(deleteIfSelectedOr {
                    getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(this.selection.end - it, 0) }
                })
                KeyCommand.DELETE_NEXT_WORD -> apply(deleteIfSelectedOr {
                    getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - this.selection.end) }
                })
                KeyCommand.DELETE_FROM_LINE_START -> apply(deleteIfSelectedOr {
                    getLineStartByOffset()?.let { DeleteSurroundingTextCommand(this.selection.end - it, 0) }
                })
                KeyCommand.DELETE_TO_LINE_END -> apply(deleteIfSelectedOr {
                    getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - this.selection.end) }
                })
                KeyCommand.NEW_LINE ->
                    if (!input.singleLine) apply(listOf(CommitTextCommand("\n", 1))) else consumed.element = false
                KeyCommand.TAB ->
                    if (!input.singleLine) apply(listOf(CommitTextCommand("\t", 1))) else consumed.element = false
                KeyCommand.SELECT_ALL -> selectAll()
                KeyCommand.SELECT_LEFT_CHAR -> moveCursorLeft().selectMovement()
                KeyCommand.SELECT_RIGHT_CHAR -> moveCursorRight().selectMovement()
                KeyCommand.SELECT_LEFT_WORD -> moveCursorLeftByWord().selectMovement()
                KeyCommand.SELECT_RIGHT_WORD -> moveCursorRightByWord().selectMovement()
                KeyCommand.SELECT_PREV_PARAGRAPH -> moveCursorPrevByParagraph().selectMovement()
                KeyCommand.SELECT_NEXT_PARAGRAPH -> moveCursorNextByParagraph().selectMovement()
                KeyCommand.SELECT_LINE_START -> moveCursorToLineStart().selectMovement()
                KeyCommand.SELECT_LINE_END -> moveCursorToLineEnd().selectMovement()
                KeyCommand.SELECT_LINE_LEFT -> moveCursorToLineLeftSide().selectMovement()
                KeyCommand.SELECT_LINE_RIGHT -> moveCursorToLineRightSide().selectMovement()
                KeyCommand.SELECT_UP -> moveCursorUpByLine().selectMovement()
                KeyCommand.SELECT_DOWN -> moveCursorDownByLine().selectMovement()
                KeyCommand.SELECT_PAGE_UP -> moveCursorUpByPage().selectMovement()
                KeyCommand.SELECT_PAGE_DOWN -> moveCursorDownByPage().selectMovement()
                KeyCommand.SELECT_HOME -> moveCursorToHome().selectMovement()
                KeyCommand.SELECT_END -> moveCursorToEnd().selectMovement()
                KeyCommand.DESELECT -> deselect()
                // The current value is saved first, so undo returns to it from a redo.
                KeyCommand.UNDO -> {
                    input.undoManager?.makeSnapshot(input.value)
                    input.undoManager?.undo()?.let { input.onValueChange(it) }
                }
                KeyCommand.REDO -> input.undoManager?.redo()?.let { input.onValueChange(it) }
                KeyCommand.CHARACTER_PALETTE -> showCharacterPalette()
            }
        }
    }

    /** Applies [commands] to the field; nothing when there are none. */
    private fun apply(commands: List<EditCommand>?) {
        if (commands != null) input.applyCommands(commands)
    }
}
