package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Descriptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * This is a class to represent a decision action, which is a special type of action, having
 * decision alternatives for user interaction.
 * When getName() is called on this class, it always return "GroupAction".
 */
public final class GroupAction extends Action {

    /**
     * Null means no alternatives were set; getAlternatives turns that into an empty array.
     */
    private Alternative [] alternatives = null;
    private boolean needsUserNote = false;

    /**
     * Logical name of this action action.
     */
    public static final String NAME = "GroupAction";

    /**
     * Constructor
     * @param handler
     * @param title title of action
     */
    public GroupAction(String handler, String title) {
        // The name is always NAME, whatever the handler or title.
        super(NAME, handler, null, new Descriptions(title), null, true);
    }

    /**
     * A null list leaves any earlier alternatives unchanged. The list elements must all be
     * Alternative, or toArray throws ArrayStoreException.
     */
    public final void setDecisionAlternatives(List alternativeList) {

        if (alternativeList != null) {
            this.alternatives = new Alternative[alternativeList.size()];
            alternativeList.toArray(this.alternatives);
        }
    }

    /**
     * Stores the caller's array itself, so later changes to that array are seen here; null clears
     * the alternatives.
     */
    public final void setDecisionAlternatives(Alternative [] alternativeArray) {
        alternatives = alternativeArray;
    }


    public Alternative [] getAlternatives() {

        // A fresh empty array is returned so callers can loop without a null check.
        if (alternatives == null)  {
            return new Alternative[0]; // Empty array
        }

        return alternatives;
    }

    /**
     * Retrieve decision alternative object based on its external key
     * @param altKey
     * @return decision alternative object
     */
    public Alternative getAlternative(String altKey) {

        if (alternatives == null) {
            return null;
        }

        for (int i = 0; i < alternatives.length; ++i) {

            // An alternative with a null key would throw a NullPointerException here.
            if (alternatives [i].getKey().equals(altKey)) {
                return alternatives [i];
            }
        }

        return null;
    }


    /**
     * This is a class to represent each pair of decision key & name
     */
    public static class Alternative
        implements Serializable
    {
        private static final long serialVersionUID = 1L;
        private String key;
        private String title;
        private boolean noteMandatory = false;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public boolean isNoteMandatory() {
          return noteMandatory;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNoteMandatory(boolean noteMandatory) {
            this.noteMandatory = noteMandatory;
        }

        public Alternative(String key, String title) {
            this.key = key;
            this.title = title;
        }
    } // end of static class Alternative

    /**
     * Returns if a user note is needed.
     * @return true or false
     */
    public boolean isUserNoteNeeded() {
        return this.needsUserNote;
    }

    /**
     * Specifies if a user note is needed.
     * @param needNote if true is passed in, a note is needed for this action.
     */
    public void setNeedsUserNote(boolean needNote) {
        this.needsUserNote = needNote;
    }

    /**
     * Produces the form parseString reads: a leading form feed, then name, handler, title and note
     * flag, then key, title and note flag for each alternative, each followed by a form feed.
     * Returns null when there are no alternatives.
     */
    public String toString() {

        Alternative [] alts = getAlternatives();

        if (alts.length == 0) {
            return null;    // ignore GroupAction containing nothing
        }

        StringBuffer st = new StringBuffer();

        final String DELIM = "\f";
        // The buffer is local, so this lock never contends with another thread.
        synchronized(st) {

            st.append(DELIM);
            st.append(super.getName());
            st.append(DELIM);
            st.append(super.getHandler());
            st.append(DELIM);
            // The title is written in the JVM default locale, not the user's.
            st.append(super.getDisplayNames().getNonNullShort(Locale.getDefault()));
            st.append(DELIM);

            if (isUserNoteNeeded()) {
                st.append(Boolean.toString(true));
            }
            else {
                st.append(Boolean.toString(false));
            }
            st.append(DELIM);

            for (int i = 0; i < alts.length; ++i) {

                final Alternative alt = alts [i];

                st.append(alt.key);
                st.append(DELIM);
                st.append(alt.title);
                st.append(DELIM);
                if (alt.isNoteMandatory()) {
                    st.append(Boolean.toString(true));
                }
                else {
                    st.append(Boolean.toString(false));
                }
                st.append(DELIM);
            }
        }

        return st.toString();
    }

    /**
     * Convenience method that assembles a GroupAction from a particular string based on the format
     * that was produced by the GroupAction.toString() method.
     *
     * This method returns null if the format of the string is invalid or the values of the string
     * could not be parsed.
     *
     * @param str
     * @return GroupAction or null if parsing could not take place
     */
    public static GroupAction parseString(String str) {

        if (str == null) {
            return null;
        }

        // The form feed must be checked before trim, because trim strips it as a control
        // character.
        if (str.length() == 0 || !(str.charAt(0) == (char) 0xC)) { // check first char for FF
            return null;
        }

        str = str.trim();
        if (str.length() == 0) {
            return null;
        }

        final String DELIM = "\f";
        // StringTokenizer merges adjacent delimiters, so an empty field is skipped and every later
        // field shifts position; a field containing a form feed splits the same way.
        StringTokenizer st = new StringTokenizer(str, DELIM);

        // Example: one alternative gives 4 + 3 = 7 tokens, and 7 % 3 == 1. Any other count is
        // rejected.
        if (st.countTokens() % 3 != 1) {    // 4 action tokens plus 3 tokens per alternative
            return null;
        }

        int i =0;
        String name = null;
        String handler = null;
        String title = null;
        boolean noteNeeded = false;
        boolean noteMand = false;
        final List alternatives = new ArrayList(2);

        String tmpKey = null;
        String tmpTitle = null;

        while (st.hasMoreTokens()) {

            final String tmp = st.nextToken();

            if (i < 4) {    // first 4 tokens is related to action itself
                if (i == 0) {
                    name = tmp;
                }
                else if (i == 1) {
                    handler = tmp;
                }
                else if (i == 2) {
                    title = tmp;
                }
                else if (i  == 3) {
                    noteNeeded = Boolean.valueOf(tmp).booleanValue();
                }
            }
            else {
                // Alternative tokens start at index 4, so 4, 7, 10 are keys (i % 3 == 1), then the
                // title, then the note flag.
                if (i % 3 == 1) {   // key
                    tmpKey = tmp;
                }
                else if (i % 3 == 2) {  // decision title
                    tmpTitle = tmp;
                }
                else {  // mandatory note for this alternative ?
                    // Boolean.valueOf yields false for any text except "true", ignoring case.
                    noteMand = Boolean.valueOf(tmp).booleanValue();
                    final Alternative alt = new Alternative(tmpKey, tmpTitle);
                    alt.setNoteMandatory(noteMand);
                    alternatives.add(alt);
                    tmpKey = null;
                    tmpTitle = null;
                    noteMand = false;
                }
            }
            ++i;
        }

        // The parsed name is only checked for presence; the result is always named NAME.
        if (name == null || handler == null) {
            return null;
        }

        final GroupAction ret = new GroupAction(handler, title);
        ret.setNeedsUserNote(noteNeeded);
        ret.setDecisionAlternatives(alternatives);
        return ret;
    }

    /**
     * Transient, so the selection is lost when the object is serialized.
     */
    private transient String selectedAlternativeKey = null;

    /**
     * Convenience method to provide information on what the selected alternative's key is after
     * execution. The method always returns the last selected alternative's key.
     */
    public String getSelectedAlternativeKey() {
        return selectedAlternativeKey;
    }

    /**
     * Returns false and keeps the previous selection when no alternative has the key. An
     * alternative with a null key makes this throw.
     */
    public boolean setSelectedAlternativeKey(String key) {

        final Alternative [] alts = getAlternatives();

        for (int i = 0; i < alts.length; ++i) {

            final Alternative alt = alts [i];

            if (alt.key.equals(key)) {
                selectedAlternativeKey = key;
                return true;
            }
        }

        return false;
    }
}
