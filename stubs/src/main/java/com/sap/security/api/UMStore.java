/*
 * Stand-in for the user-management API (com.sap.security.api): the store behind UMFactory's
 * factories, built from the data file described in UMFactory.
 */
package com.sap.security.api;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.regex.Pattern;

import com.sap.security.api.permissions.NamePermission;
import com.sap.security.api.umap.IUserMapping;
import com.sap.security.api.umap.system.ISystemLandscape;
import com.sap.security.api.umap.system.ISystemLandscapeFactory;
import com.sap.security.api.umap.system.ISystemLandscapeObject;

final class UMStore implements IUserFactory, IGroupFactory, IRoleFactory, IPrincipalFactory,
		IServiceUserFactory, IUserMapping, ISystemLandscapeFactory, ISystemLandscape {

	static final String USER_PREFIX = "USER.PRIVATE_DATASOURCE.un:";
	static final String GROUP_PREFIX = "GROUP.";
	static final String ROLE_PREFIX = "ROLE.";

	/** the properties of users, groups and roles */
	private static final Pattern PROPERTY = Pattern.compile("firstName|lastName|displayName|locale|timeZone|locked"
			+ "|service|accessibilityLevel|groups|roles|permissions|(attribute|mapping)\\..+");

	/** name -> (property -> value), per kind */
	private final Map users = new LinkedHashMap();
	private final Map groups = new LinkedHashMap();
	private final Map roles = new LinkedHashMap();
	private final Map systems = new LinkedHashMap();

	UMStore(Properties data) {
		for (Iterator it = new TreeSet(data.stringPropertyNames()).iterator(); it.hasNext();) {
			String key = (String) it.next();
			int d1 = key.indexOf('.');
			String kind = d1 < 0 ? "" : key.substring(0, d1);
			Map target = "user".equals(kind) ? users : "group".equals(kind) ? groups
					: "role".equals(kind) ? roles : "system".equals(kind) ? systems : null;
			int d2 = target == null ? -1 : key.indexOf('.', d1 + 1);
			// a principal's name may hold dots: it ends before the first known property
			while (target != systems && d2 >= 0 && !PROPERTY.matcher(key.substring(d2 + 1)).matches()) {
				d2 = key.indexOf('.', d2 + 1);
			}
			if (d2 < 0) {
				continue;
			}
			String name = key.substring(d1 + 1, d2);
			Map props = (Map) target.get(name);
			if (props == null) {
				props = new HashMap();
				target.put(name, props);
			}
			props.put(key.substring(d2 + 1), data.getProperty(key).trim());
		}
		// groups and roles named only in a user's or group's list exist too
		addNamed(users, "groups", groups);
		addNamed(groups, "groups", groups);
		addNamed(users, "roles", roles);
		addNamed(groups, "roles", roles);
	}

	private static void addNamed(Map from, String list, Map to) {
		for (Iterator it = new ArrayList(from.values()).iterator(); it.hasNext();) {
			String[] names = split((String) ((Map) it.next()).get(list));
			for (int i = 0; i < names.length; i++) {
				if (!to.containsKey(names[i])) {
					to.put(names[i], new HashMap());
				}
			}
		}
	}

	static String[] split(String s) {
		if (s == null || s.trim().length() == 0) {
			return new String[0];
		}
		String[] parts = s.trim().split("\\s*,\\s*");
		return parts;
	}

	// ---- lookup

	private Principal find(String uniqueID) {
		if (uniqueID == null) {
			return null;
		}
		if (uniqueID.startsWith(USER_PREFIX)) {
			return user(uniqueID.substring(USER_PREFIX.length()));
		}
		if (uniqueID.startsWith(GROUP_PREFIX)) {
			return set(groups, uniqueID.substring(GROUP_PREFIX.length()), true);
		}
		if (uniqueID.startsWith(ROLE_PREFIX)) {
			return set(roles, uniqueID.substring(ROLE_PREFIX.length()), false);
		}
		return null;
	}

	private User user(String name) {
		Map p = (Map) users.get(name);
		return p == null ? null : new User(name, p);
	}

	private PrincipalSet set(Map kind, String name, boolean group) {
		Map p = (Map) kind.get(name);
		if (p == null) {
			return null;
		}
		return group ? (PrincipalSet) new Group(name, p) : new Role(name, p);
	}

	private static Object notNull(Object o, String what) throws UMException {
		if (o == null) {
			throw new UMException("no such principal: " + what);
		}
		return o;
	}

	public IPrincipal getPrincipal(String uniqueID) throws UMException {
		return (IPrincipal) notNull(find(uniqueID), uniqueID);
	}

	public IUser getUser(String uniqueID) throws UMException {
		Principal p = find(uniqueID);
		return (IUser) notNull(p instanceof IUser ? p : null, uniqueID);
	}

	public IUser getUserByUniqueName(String uniqueName) throws UMException {
		return (IUser) notNull(user(uniqueName), uniqueName);
	}

	public IUser getUserByLogonID(String logonId) throws UMException {
		for (Iterator it = users.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name.equalsIgnoreCase(logonId)) {
				return user(name);
			}
		}
		throw new UMException("no user with logon ID " + logonId);
	}

	public IUser getServiceUser(String uniqueName) throws UMException {
		User u = user(uniqueName);
		if (u == null || !"true".equals(u.props.get("service"))) {
			throw new UMException("no service user " + uniqueName);
		}
		return u;
	}

	public IGroup getGroup(String uniqueID) throws UMException {
		Principal p = find(uniqueID);
		return (IGroup) notNull(p instanceof IGroup ? p : null, uniqueID);
	}

	public IRole getRole(String uniqueID) throws UMException {
		Principal p = find(uniqueID);
		return (IRole) notNull(p instanceof IRole ? p : null, uniqueID);
	}

	public IRole getRoleByUniqueName(String uniqueName) throws UMException {
		return (IRole) notNull(set(roles, uniqueName, false), uniqueName);
	}

	// ---- search

	public IUserSearchFilter getUserSearchFilter() {
		return new Filter();
	}

	public IGroupSearchFilter getGroupSearchFilter() {
		return new Filter();
	}

	public IRoleSearchFilter getRoleSearchFilter() {
		return new Filter();
	}

	public ISearchResult searchUsers(IUserSearchFilter filter) {
		List found = new ArrayList();
		for (Iterator it = users.keySet().iterator(); it.hasNext();) {
			User u = user((String) it.next());
			if (((Filter) filter).matches(u)) {
				found.add(u.getUniqueID());
			}
		}
		return new Result(found);
	}

	public ISearchResult searchGroups(IGroupSearchFilter filter) {
		return searchSets(groups, true, (Filter) filter);
	}

	public ISearchResult searchRoles(IRoleSearchFilter filter) {
		return searchSets(roles, false, (Filter) filter);
	}

	private ISearchResult searchSets(Map kind, boolean group, Filter filter) {
		List found = new ArrayList();
		for (Iterator it = kind.keySet().iterator(); it.hasNext();) {
			PrincipalSet s = set(kind, (String) it.next(), group);
			if (filter.matches(s)) {
				found.add(s.getUniqueID());
			}
		}
		return new Result(found);
	}

	// ---- user mapping and landscape

	public String getMappedUser(IUser user, String systemAlias) {
		User u = user == null ? null : user(user.getUniqueName());
		return u == null ? null : (String) u.props.get("mapping." + systemAlias);
	}

	public String[] getPortalUsers(String backendUserId, String systemAlias) {
		List ret = new ArrayList();
		for (Iterator it = users.keySet().iterator(); it.hasNext();) {
			User u = user((String) it.next());
			if (backendUserId != null && backendUserId.equalsIgnoreCase((String) u.props.get("mapping." + systemAlias))) {
				ret.add(u.getUniqueID());
			}
		}
		return (String[]) ret.toArray(new String[ret.size()]);
	}

	public ISystemLandscape getLandscape(String type) {
		return "EnterprisePortal".equals(type) ? this : null;
	}

	public ISystemLandscapeObject getSystemByAlias(final String alias) {
		final Map p = (Map) systems.get(alias);
		if (p == null) {
			return null;
		}
		return new ISystemLandscapeObject() {
			public Object getAttribute(String name) {
				return p.get(name);
			}
		};
	}

	// ---- principals

	abstract class Principal implements IPrincipal {
		final String name;
		final Map props;

		Principal(String name, Map props) {
			this.name = name;
			this.props = props;
		}

		abstract String prefix();

		public String getUniqueID() {
			return prefix() + name;
		}

		public String getUniqueName() {
			return name;
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			String d = (String) props.get("displayName");
			return d != null ? d : name;
		}

		/** names in a list property of this principal and, recursive, of its parent groups */
		Set collect(String list, boolean recursive) {
			Set ret = new LinkedHashSet();
			Set seen = new LinkedHashSet();
			List todo = new ArrayList();
			todo.add(props);
			while (!todo.isEmpty()) {
				Map p = (Map) todo.remove(0);
				ret.addAll(java.util.Arrays.asList(split((String) p.get(list))));
				if (!recursive) {
					break;
				}
				String[] parents = split((String) p.get("groups"));
				for (int i = 0; i < parents.length; i++) {
					if (seen.add(parents[i]) && groups.get(parents[i]) != null) {
						todo.add(groups.get(parents[i]));
					}
				}
			}
			return ret;
		}

		boolean holds(Permission permission) {
			String[] names = split((String) props.get("permissions"));
			for (int i = 0; i < names.length; i++) {
				if (new NamePermission(names[i]).implies(permission)) {
					return true;
				}
			}
			return false;
		}

		public boolean equals(Object o) {
			return o instanceof Principal && ((Principal) o).getUniqueID().equals(getUniqueID());
		}

		public int hashCode() {
			return getUniqueID().hashCode();
		}

		public String toString() {
			return getUniqueID();
		}
	}

	public final class User extends Principal implements IUser {
		User(String name, Map props) {
			super(name, props);
		}

		String prefix() {
			return USER_PREFIX;
		}

		public String getDisplayName() {
			String d = (String) props.get("displayName");
			if (d == null && (getFirstName() != null || getLastName() != null)) {
				d = ((getFirstName() == null ? "" : getFirstName()) + " "
						+ (getLastName() == null ? "" : getLastName())).trim();
			}
			return d != null ? d : name;
		}

		public String getFirstName() {
			return (String) props.get("firstName");
		}

		public String getLastName() {
			return (String) props.get("lastName");
		}

		public Locale getLocale() {
			String l = (String) props.get("locale");
			if (l == null) {
				return null;
			}
			String[] p = l.split("_");
			return p.length > 1 ? new Locale(p[0], p[1]) : new Locale(p[0]);
		}

		public TimeZone getTimeZone() {
			String t = (String) props.get("timeZone");
			return t == null ? null : TimeZone.getTimeZone(t);
		}

		public Iterator getRoles(boolean recursive) {
			return ids(collect("roles", recursive), ROLE_PREFIX);
		}

		private Iterator ids(Set names, String prefix) {
			List ret = new ArrayList();
			for (Iterator it = names.iterator(); it.hasNext();) {
				ret.add(prefix + it.next());
			}
			return ret.iterator();
		}

		/**
		 * The namespace argument is ignored in this stub: every call reads the user's
		 * attribute.NAME entry, whatever namespace is given, while the user-management API keeps
		 * attributes per namespace.
		 */
		public String[] getAttribute(String namespace, String attribute) {
			String v = (String) props.get("attribute." + attribute);
			return v == null ? null : split(v);
		}

		public IUserAccount[] getUserAccounts() {
			final boolean locked = "true".equals(props.get("locked"));
			return new IUserAccount[] { new IUserAccount() {
				public String getLogonUid() {
					return name;
				}

				public boolean isUserAccountLocked() {
					return locked;
				}
			} };
		}

		public int getAccessibilityLevel() {
			String l = (String) props.get("accessibilityLevel");
			return l == null ? 0 : Integer.parseInt(l);
		}

		public IUserFactory getUserFactory() {
			return UMStore.this;
		}

		public boolean isMemberOfRole(String roleUniqueID, boolean recursive) {
			for (Iterator it = getRoles(recursive); it.hasNext();) {
				if (it.next().equals(roleUniqueID)) {
					return true;
				}
			}
			return false;
		}

		public boolean hasPermission(Permission permission) {
			if (holds(permission)) {
				return true;
			}
			for (Iterator it = collect("groups", true).iterator(); it.hasNext();) {
				PrincipalSet g = set(groups, (String) it.next(), true);
				if (g != null && g.holds(permission)) {
					return true;
				}
			}
			for (Iterator it = collect("roles", true).iterator(); it.hasNext();) {
				PrincipalSet r = set(roles, (String) it.next(), false);
				if (r != null && r.holds(permission)) {
					return true;
				}
			}
			return false;
		}
	}

	abstract class PrincipalSet extends Principal implements IPrincipalSet {
		PrincipalSet(String name, Map props) {
			super(name, props);
		}

		/** the list property of users and groups that names this set */
		abstract String memberList();

		/** unique IDs of the direct (or, recursive, all) members */
		Iterator members(boolean recursive) {
			List ret = new ArrayList();
			addMembers(users, recursive, ret);
			addMembers(groups, recursive, ret);
			return ret.iterator();
		}

		private void addMembers(Map kind, boolean recursive, List ret) {
			for (Iterator it = kind.keySet().iterator(); it.hasNext();) {
				String n = (String) it.next();
				if (n.equals(name) && kind == groups) {
					continue;
				}
				Principal p = kind == users ? (Principal) user(n) : set(groups, n, true);
				if (p.collect(memberList(), recursive).contains(name)) {
					ret.add(p.getUniqueID());
				}
			}
		}

		public boolean isMember(String uniqueID, boolean recursive) {
			for (Iterator it = members(recursive); it.hasNext();) {
				if (it.next().equals(uniqueID)) {
					return true;
				}
			}
			return false;
		}
	}

	final class Group extends PrincipalSet implements IGroup {
		Group(String name, Map props) {
			super(name, props);
		}

		String prefix() {
			return GROUP_PREFIX;
		}

		String memberList() {
			return "groups";
		}
	}

	final class Role extends PrincipalSet implements IRole {
		Role(String name, Map props) {
			super(name, props);
		}

		String prefix() {
			return ROLE_PREFIX;
		}

		String memberList() {
			return "roles";
		}
	}

	// ---- search filter and result

	static final class Filter implements IUserSearchFilter, IGroupSearchFilter, IRoleSearchFilter {
		private int method = SEARCHMETHOD_AND;
		/** attribute -> Pattern */
		private final Map conditions = new LinkedHashMap();

		public void setSearchMethod(int method) {
			this.method = method;
		}

		private void set(String attribute, String value, int operator, boolean caseSensitive) {
			String regex = operator == LIKE_OPERATOR
					? Pattern.quote(value).replace("*", "\\E.*\\Q") : Pattern.quote(value);
			conditions.put(attribute, Pattern.compile(regex, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE
					| Pattern.UNICODE_CASE));
		}

		public void setUniqueName(String value, int operator, boolean caseSensitive) {
			set("uniqueName", value, operator, caseSensitive);
		}

		public void setDisplayName(String value, int operator, boolean caseSensitive) {
			set("displayName", value, operator, caseSensitive);
		}

		public void setFirstName(String value, int operator, boolean caseSensitive) {
			set("firstName", value, operator, caseSensitive);
		}

		public void setLastName(String value, int operator, boolean caseSensitive) {
			set("lastName", value, operator, caseSensitive);
		}

		boolean matches(Principal p) {
			if (conditions.isEmpty()) {
				return true;
			}
			for (Iterator it = conditions.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				String a = (String) e.getKey();
				String v = "uniqueName".equals(a) ? p.getUniqueName() : "displayName".equals(a) ? p.getDisplayName()
						: (String) p.props.get(a);
				boolean m = v != null && ((Pattern) e.getValue()).matcher(v).matches();
				if (m && method == SEARCHMETHOD_OR) {
					return true;
				}
				if (!m && method == SEARCHMETHOD_AND) {
					return false;
				}
			}
			return method == SEARCHMETHOD_AND;
		}

		public String toString() {
			return (method == SEARCHMETHOD_OR ? "OR" : "AND") + conditions;
		}
	}

	static final class Result implements ISearchResult {
		private final Iterator it;

		Result(List ids) {
			this.it = Collections.unmodifiableList(ids).iterator();
		}

		public boolean hasNext() {
			return it.hasNext();
		}

		public Object next() {
			return it.next();
		}
	}
}
