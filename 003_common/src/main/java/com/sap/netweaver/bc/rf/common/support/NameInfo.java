package com.sap.netweaver.bc.rf.common.support;

import com.sap.netweaver.bc.rf.common.exception.RepositoryException;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The naming restrictions which a repository support
 */
public class NameInfo {
	/**
	 * Holds the three fixed separators plus the caller's resource characters, each once, in
	 * HashSet iteration order, so no position in this array is stable between runs.
	 */
	private final char[] resCharsArray;
	/**
	 * Built the same way from the collection characters; checkName never reads this array.
	 */
	private final char[] collCharsArray;

	private final int maxNameLength;
	private final int maxPathLength;

	/**
	 * Upper bound for both length limits; out-of-range constructor arguments fall back to this
	 * value.
	 */
	static final int WCM_MAX_PATHLENGTH = 2048;
	
	static List forbiddenChars = null;
	private static Location logger = Location.getLocation(NameInfo.class);
	/**
	 * Creates a NameInfo.
	 * 
	 * @param resNameChars Set of chars not allowed in resource names
	 * @param collNameChars Set of chars not allowed in collection names
	 * @param maxNameLength Maximum allowed length of leaf names (resource and collection names). 
	 * @param maxPathLength Maximum allowed length of fully qualified names.
	 */ 		
	public NameInfo (char[] resNameChars, char[] collNameChars, int maxNameLength, int maxPathLength) {		
		// The fixed list is created on the first construction and then shared by every later
		// instance.
		if ( forbiddenChars==null ) {
			forbiddenChars = new ArrayList();
			forbiddenChars.add( new Character('/'));
			forbiddenChars.add( new Character('\\'));
			forbiddenChars.add( new Character('?'));		
		}
				
		/* ########################
		 * Check maxPathLength and maxNameLength
		 */
		if ( maxPathLength > WCM_MAX_PATHLENGTH || maxPathLength <= 0 ) {
			// Zero, negative or over-limit values become 2048, e.g. 0 or 5000 both give 2048,
			// while 255 stays 255.
			this.maxPathLength = WCM_MAX_PATHLENGTH;
		} else {
			this.maxPathLength = maxPathLength;
		}
		
		// Same clamp as the path length, so maxNameLength always lies between 1 and 2048
		// afterwards.
		if ( maxNameLength > WCM_MAX_PATHLENGTH || maxNameLength <= 0 ) {
			this.maxNameLength = WCM_MAX_PATHLENGTH;
		} else {
			this.maxNameLength = maxNameLength;
		}
		
		/* ########################
		 * Prepare resource and collection name char arrays 
		 */
		Set resChars = new HashSet();
		// The fixed separators go in first so they stay reserved even when the caller passes an
		// empty array; a null array throws NullPointerException in the loop below.
		resChars.addAll( forbiddenChars );
		for ( int i=0; i<resNameChars.length; i++ ) {
			resChars.add(new Character(resNameChars[i]));			
		}
		
		Set collChars = new HashSet();
		collChars.addAll( forbiddenChars );
		for ( int i=0; i<collNameChars.length; i++ ) {
			collChars.add(new Character(collNameChars[i]));			
		}
		
		// The set has already merged duplicates, so the length is the count of distinct
		// characters, e.g. passing '/' and ':' yields 4 entries, not 5.
		resCharsArray = new char[resChars.size()];
		int pos=0;
		for ( Iterator resIterator = resChars.iterator(); resIterator.hasNext(); ) {
			resCharsArray[pos++]=((Character)resIterator.next()).charValue();
		}
		collCharsArray = new char[collChars.size()];
		pos=0;
		for ( Iterator collIterator = collChars.iterator(); collIterator.hasNext(); ) {
			collCharsArray[pos++]=((Character)collIterator.next()).charValue();
		}
				
	}
	
	/**
	 * Gets all characters which cannot be used in resource names.
	 * This is the merge of the characters from the constructor with the RF specific ones.
	 * 
	 * @return Array with all invalid characters
	 */
	public char[] getReservedResourceNameChars() {
		// Returns the internal array itself, so writing into it changes what checkName rejects.
		return resCharsArray;
	}

	/**
	 * Gets all characters which cannot be used in collection  names.
	 * This is the merge of the characters from the constructor with the RF specific ones.
	 * 
	 * @return Array with all invalid characters
	 */
	public char[] getReservedCollectionNameChars() {
		return collCharsArray;
	}

	/**
	 * Gets the maximal name length. Longer names are rejected by {@link #checkName(String)}.
	 * 
	 * @return maximal length of resource name
	 */
	public int getMaxNameLength() {
		return maxNameLength;
	}
	
	/**
	 * Gets the maximal path length.
	 * 
	 * @return maximal length of path name
	 */
	public int getMaxPathLength() {
		return maxPathLength;
	}

	/**
	 * Gets the data of the NameInfo as String.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(256);
		
		// Output looks like "255, 2048, [...], [...]", with the reserved characters in set order
		// and nothing between them.
		sb.append(maxNameLength).append(", ").append(maxPathLength).append(", [");
		for (int i=0; i<resCharsArray.length; i++ ) {
			sb.append(resCharsArray[i]);
		}
		sb.append("], [");
		for (int i=0; i<collCharsArray.length; i++ ) {
			sb.append(collCharsArray[i]);
		}
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * Checks if a name has valid syntax for the FID
	 * 
	 * @param name name of the resource in its one given format (before internal normalization takes place)
	 * @throws RepositoryException If name is empty, too long, has leading or trailing spaces or contains a not allowed character
	 */ 
	public void checkName (String name) throws RepositoryException 
	{
		// A null name throws NullPointerException here rather than RepositoryException.
		if ( name.length()==0) {
			throw new RepositoryException("Invalid name (empty)");
		}
		
		// Spaces are tested before length and characters, so a name with a leading space reports
		// the space error even if it is also too long.
		if ( name.charAt(0)!=' ' && name.charAt(name.length()-1)!=' ') {		
			if ( maxNameLength>0 && name.length()>maxNameLength) {
				throw new RepositoryException("name too long");
			}
					
			// Only the resource characters are checked, and the first hit in array order is the
			// one reported.
			for (int i=0, n=resCharsArray.length; i<n; i++ ) {
				if ( name.indexOf(resCharsArray[i])>=0 ) {
							throw new RepositoryException("Invalid character in resource name: " + resCharsArray[i]);
				}
			}
			
			return;
		}
		throw new RepositoryException("Invalid name: Trailing or leading spaces are not allowed." );
	}
}
