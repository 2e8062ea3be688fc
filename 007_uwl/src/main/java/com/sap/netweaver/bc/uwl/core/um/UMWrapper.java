package com.sap.netweaver.bc.uwl.core.um;

import com.sap.security.api.IRole;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.security.api.umap.IUserMapping;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The worklist's access to user management: users by unique or logon id, the service user, role
 * membership, and the mapping between portal users and the users of back-end systems. The shared
 * instance is the one a UserManagementMap registers.
 */
public class UMWrapper
{
	/** logon id of the technical user that pulls items in the background */
	public static final String UWL_SERVICE_USER = "uwl_service";

	private static final Location location = Location.getLocation ( UMWrapper.class );

	protected static UMWrapper umWrapper;

	protected UMWrapper ()
	{
	}

	public static UMWrapper getInstance ()
	{
		// UserManagementMap is expected to register the shared instance in umWrapper as it is set
		// up.
		if ( umWrapper == null ) UserManagementMap.getInstanceIntl ();
		return umWrapper;
	}

	/** back-end user ids are upper case; the English locale keeps "i" from turning into a dotted "I" */
	public static String toUpperCase ( String id )
	{
		return id == null ? null : id.toUpperCase ( Locale.ENGLISH );
	}

	/** rereads what this wrapper caches from user management */
	public void refresh ()
	{
	}

	protected IUser getServiceUser ()
	{
		try
		{
			// A UMException counts as "no service user": it is traced at debug level and null is
			// returned.
			return UMFactory.getServiceUserFactory ().getServiceUser ( UWL_SERVICE_USER );
		}
		catch ( UMException e )
		{
			location.debugT ( "no service user " + UWL_SERVICE_USER + ": " + e.getMessage () );
			return null;
		}
	}

	/** the user with this unique id, or null if there is none */
	public IUser getUserFromId ( String uniqueId )
	{
		if ( uniqueId == null ) return null;
		try
		{
			// Callers get null both for an unknown id and for a user-management failure; the two
			// cannot be told apart.
			return UMFactory.getUserFactory ().getUser ( uniqueId );
		}
		catch ( UMException e )
		{
			location.debugT ( "unknown user " + uniqueId + ": " + e.getMessage () );
			return null;
		}
	}

	/** the user with this logon id, or null if there is none */
	public IUser getUserFromLogonId ( String logonId )
	{
		if ( logonId == null ) return null;
		try
		{
			return UMFactory.getUserFactory ().getUserByLogonID ( logonId );
		}
		catch ( UMException e )
		{
			location.debugT ( "unknown logon id " + logonId + ": " + e.getMessage () );
			return null;
		}
	}

	/** the readable (unique) name of the user with this unique id */
	public String getportalUserName ( String uniqueId ) throws UMException
	{
		// Unlike the lookups above, a UMException reaches the caller here.
		return UMFactory.getUserFactory ().getUser ( uniqueId ).getUniqueName ();
	}

	/** a user is authenticated when user management still knows him */
	public boolean isUserAuthenticated ( IUser user )
	{
		// Only checks that the unique id still resolves; a null user is never authenticated.
		return user != null && getUserFromId ( user.getUniqueID () ) != null;
	}

	/**
	 * true when the user is, directly or through a group, in one of the roles; a role is given by
	 * its unique id (as ConfigurationGroup resolves them) or, where that failed, by its unique name
	 */
	public boolean isUserMemberOfAnyRoles ( IUser user, String[] roles )
	{
		// Null roles means no membership, so the method returns false.
		for ( int i = 0; roles != null && i < roles.length; i++ )
		{
			// Each role is first tried as a unique id, then looked up by unique name; the first
			// match returns true.
			String role = roles[i].trim ();
			if ( user.isMemberOfRole ( role, true ) ) return true;
			try
			{
				IRole byName = UMFactory.getRoleFactory ().getRoleByUniqueName ( role );
				if ( byName != null && user.isMemberOfRole ( byName.getUniqueID (), true ) ) return true;
			}
			catch ( UMException e )
			{
				// A failed name lookup is only traced; the remaining roles are still checked.
				location.debugT ( "unknown role " + role + ": " + e.getMessage () );
			}
		}
		return false;
	}

	/** the back-end user the portal user is mapped to in the system, or null without a mapping */
	public String mapToExternalUser ( IUser user, String systemId )
	{
		if ( user == null ) return null;
		IUserMapping mapping = UMFactory.getUserMapping ();
		return mapping == null ? null : mapping.getMappedUser ( user, systemId );
	}

	public String mapToExternalUser ( String uniqueId, String systemId )
	{
		// An unknown unique id gives null, as there is no user to map.
		return mapToExternalUser ( getUserFromId ( uniqueId ), systemId );
	}

	/** unique ids of the portal users mapped to the back-end user in the system; empty if none */
	public List mapToPortalUser ( String externalUser, String systemId )
	{
		IUserMapping mapping = UMFactory.getUserMapping ();
		String[] ids = mapping == null ? null : mapping.getPortalUsers ( externalUser, systemId );
		// Collections.EMPTY_LIST cannot be changed; only a non-empty result is a fresh, changeable
		// ArrayList.
		if ( ids == null ) return Collections.EMPTY_LIST;
		List ret = new ArrayList ();
		for ( int i = 0; i < ids.length; i++ ) ret.add ( ids[i] );
		return ret;
	}
}
