package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Collects code changes, in order of addition and grouped by the name of
 * their change class.
 */
public class ChangeBundle {

  private Map<String, List<CodeChange>> all_changes = new HashMap<String, List<CodeChange>>();

  private List<CodeChange> change_list = new LinkedList<CodeChange>();

  /**
   * This is a snapshot-free cursor over change_list. next() past the end throws
   * IndexOutOfBoundsException rather than NoSuchElementException.
   */
  private class BundleInterator implements Iterator<CodeChange> {
    public boolean hasNext() {
      return  index<change_list.size();
    }

    public CodeChange next() {
      // get(index) on a LinkedList walks the list, so a full iteration takes quadratic time.
      CodeChange o = change_list.get(index);
      index++;
      return o;
    }

    /**
     * remove() does nothing, so the bundle cannot be changed through the iterator.
     */
    public void remove() {
      
    }
    private int index= 0 ;
  }

  public Iterator<CodeChange> iterator() {
    return new BundleInterator();
  }
  
  public void addChange(CodeChange change) {
    if (change == null) {
      throw new NullPointerException(
          "Null value is given where an instance of CodeChange is required!");
    }
    // The group key is the runtime class name, so subclasses of a change type are grouped
    // separately.
    List<CodeChange> queue = all_changes.get(change.getClass().getName());
    if (queue == null) {
      queue = new LinkedList<CodeChange>();
      all_changes.put(change.getClass().getName(), queue);
    }
    queue.add(change);
    // Each change is stored in both structures so the order of addition is preserved across
    // groups.
    change_list.add( change );
  }

  public Collection<CodeChange> getAllChanges(String class_name) {
    // An unknown class_name yields an empty list. The returned copy can be modified
    // without affecting the bundle.
    List<CodeChange> queue = all_changes.get(class_name);
    Collection<CodeChange> changes = queue == null ? new ArrayList<CodeChange>()
        : new ArrayList<CodeChange>(queue);
    return changes;
  }

}
