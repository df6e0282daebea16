/*
 * A text field that completes typed input from a list of candidates, matched case-insensitively.
 * Each insert fills in the rest of the first candidate that starts with the text before the caret
 * and selects that added tail, so the next keystroke overwrites it. The inner document does the
 * completion for inserts and removals, and replaceSelection sends typed text through that
 * document's replace. getText returns the candidate's own spelling when the whole text equals one,
 * ignoring case.
 */
package de.prinonor.powerfolder.ui.widget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class AutoTextField extends JTextField {
    /**
     * Iteration in getMatch and getText runs over a snapshot, so a concurrent setDataList cannot
     * cause a ConcurrentModificationException.
     */
    private final List<String> dataList = new CopyOnWriteArrayList<String>();

    public AutoTextField() {
        this(null);
    }

    public AutoTextField(List<String> dataList) {
        super();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        this.setDocument(new AutoDocument());
    }

    /**
     * Returns the first candidate in list order whose lower-cased form starts with the lower-cased
     * text, or "" when none does; with ["Berlin", "Bern"], "ber" gives "Berlin". Empty text
     * matches the first non-null candidate.
     */
    private String getMatch(String text) {
        for (String candidate : dataList) {
            if (candidate != null
                    && candidate.toLowerCase().startsWith(
                        text.toLowerCase()))
            {
                return candidate;
            }
        }
        return "";
    }

    /**
     * A null list leaves the current candidates unchanged rather than clearing them.
     */
    public void setDataList(List<String> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }

    public void replaceSelection(String string) {
        AutoDocument document = (AutoDocument) getDocument();
        try {
            int start;
            int end;
            // The dot and mark can lie in either order, so taking the minimum and maximum gives
            // the selected range whichever way it was dragged.
            start = Math.min(this.getCaret().getDot(), this.getCaret().getMark());
            end = Math.max(this.getCaret().getDot(), this.getCaret().getMark());
            document.replace(start, end - start, string, null);
        } catch (Exception e) {/* ignored */
        }
    }

    public String getText() {
        try {
            String mine = this.getDocument().getText(0,
                this.getDocument().getLength());
            for (String candidate : dataList) {
                // Typing "berlin" returns "Berlin" if that candidate exists.
                if (candidate != null && candidate.equalsIgnoreCase(mine)) {
                    return candidate;
                }
            }
            return mine;
        } catch (Exception e) {
            return "";
        }
    }

    public void clear() {
        try {
            // Removing from 0 over the whole length takes the early path in AutoDocument.remove,
            // so no completion is attempted.
            this.getDocument().remove(0, this.getDocument().getLength());
        } catch (BadLocationException e) {
            /* ignored */
        }
    }

    private class AutoDocument extends PlainDocument {
        public void replace(int start, int length, String string,
            AttributeSet attributeSet) throws BadLocationException
        {
            super.remove(start, length);
            insertString(start, string, attributeSet);
        }

        public void insertString(int offsetInt, String string,
            AttributeSet attributeSet) throws BadLocationException
        {
            if (string == null || string.length() == 0) {
                return;
            }
            // Matching uses only the text before the insert point plus the new string; anything
            // after the offset is ignored.
            String previousText = getText(0, offsetInt);
            String match = getMatch(previousText + string);
            if (match.length() == 0) {
                super.insertString(offsetInt, string, attributeSet);
                return;
            }
            // The document is rebuilt from the prefix and the new string, which drops any tail
            // after the offset, such as a previously selected completion.
            super.remove(0, getLength());
            super.insertString(0, previousText, attributeSet);
            super.insertString(offsetInt, string, attributeSet);
            // The prefix keeps the user's casing and only the tail comes from the candidate: with
            // "Ber" and 'l' typed at 3, rest is "in", the text becomes "Berlin" and 4..6 is
            // selected.
            String rest = match.substring(offsetInt + string.length(),
                match.length());
            super.insertString(offsetInt + string.length(), rest, attributeSet);
            setSelectionStart(offsetInt + string.length());
            setSelectionEnd(getLength());
        }

        public void remove(int offsetInt, int length)
            throws BadLocationException
        {
            // Clearing the whole text, as clear does, skips completion entirely.
            if (offsetInt == 0 && length == getLength()) {
                super.remove(0, getLength());
                return;
            }
            // Moving the selection start back one makes a deletion also shrink the prefix used for
            // matching by one character.
            int selectionStart = AutoTextField.this.getSelectionStart();
            if (selectionStart > 0) {
                selectionStart--;
            }
            // Backing up to the start leaves no prefix to complete from, so only the given range
            // is removed.
            if (selectionStart == 0) {
                super.remove(offsetInt, length);
                return;
            }
            // Trace: "Berlin" with "in" selected, deleting offset 4 length 2 matches "Ber",
            // restores "Berlin" from "Berl" plus "in", then selects 3..6.
            String match = getMatch(getText(0, selectionStart));
            if (match.length() == 0 || offsetInt > match.length()) {
                super.remove(offsetInt, length);
            } else {
                String oldName = getText(0, getLength());
                super.remove(0, getLength());
                super.insertString(0, oldName.substring(0, offsetInt), null);
                super.insertString(offsetInt, match.substring(offsetInt,
                    match.length()), null);
            }
            try {
                AutoTextField.this.setSelectionStart(selectionStart);
                AutoTextField.this.setSelectionEnd(getLength());
            } catch (Exception e) {
                /* ignored */
            }
        }
    }
}
