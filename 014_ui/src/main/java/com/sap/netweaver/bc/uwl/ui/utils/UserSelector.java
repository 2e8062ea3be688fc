package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IMessageUWLPicker;
import com.sap.security.api.IGroup;
import com.sap.security.api.IGroupFactory;
import com.sap.security.api.IGroupSearchFilter;
import com.sap.security.api.IRole;
import com.sap.security.api.IRoleFactory;
import com.sap.security.api.IRoleSearchFilter;
import com.sap.security.api.ISearchResult;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserAccount;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.IUserSearchFilter;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.context.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Static helpers that look up users, groups and roles through UMFactory and either count the
 * matches or fill a Web Dynpro context node with one element per match.
 */
public class UserSelector
{
  private static Location location = Location.getLocation(UserSelector.class.getName());
  /**
   * This is evaluated once when the class loads, and the debug calls below are guarded by this
   * flag rather than by a fresh check.
   */
  private static boolean bTraceDebug = location.beDebug();
    
  // User Search Fields
  private static final String USER_ID = "ID";
  private static final String USER_LAST_NAME = "LastName";
  private static final String USER_FIRST_NAME = "FirstName";
  private static final String IMAGE_NAME = "Image";
  private static final String IMAGE_TOOLTIP = "ImageTooltip";
  private static final String TYPE_NAME = "Type";
  private static final String DISPLAY_NAME = "DisplayName";
  
  public UserSelector()
  {
  }

  /**
   * This method validates if each user1;user2;etc is valid. It also puts valid entries into
   * "validList"
   * 
   * @param searchText the user input string like user1;user2
   * @param validList receives the entries that match exactly one result
   * @param verifyList receives the search results of the first invalid entry
   * @param badNames absolute non-existent user names
   * @param userSearch do user search?
   * @param roleSearch do role search?
   * @param groupSearch do group search?
   * @param textAccessor for internationalization
   * @return true if all search result exists.
   * @throws UMException
   */
  public static boolean validateAndLoadMultiUsers(String searchText, Node validList,
      Node verifyList, StringBuffer badNames, boolean userSearch, boolean roleSearch,
      boolean groupSearch, IWDTextAccessor textAccessor) throws UMException
  {
    // What this routine does is that it takes a semicolon separated string of
    // user names and validate it and returns a buffer full of search results
    //
    // invalidate the lists as this information will be loaded here now
    //
    if (validList != null) validList.invalidate();
    if (verifyList != null) verifyList.invalidate();

    // Blank input returns false. Input made only of separators, such as " ; ; ", skips every token
    // and returns true with nothing loaded.
    if (searchText == null || searchText.trim().length() == 0)
    {
      // false for a null
      return false;
    }
    StringTokenizer st = new StringTokenizer(searchText, ";");
    boolean isValid = true;
    boolean isLoaded = false;

    // Loop thru the tokens
    while (st.hasMoreTokens())
    {
      String userName = st.nextToken().trim();

      // is this bogus
      if (userName.length() == 0)
      {
        continue;
      }

      // check if the search is valid, then it's worth loading it.
      QueryParser qp = new QueryParser();
      qp.parseUnicodeTokens(userName);
      qp.getElements();

      // get the number of users for the string
      int test = UserSelector.searchForUsers(userName, null, userSearch, roleSearch, groupSearch,
          textAccessor);

      // if number of users was only 1 then we load the results
      if (test == 1)
      {
        if (validList != null)
        {
          // The reload passes appendContext true, so the node is not invalidated and entries from
          // earlier valid names stay. addUser, addGroup and addRole skip ids already present. The
          // returned size covers the whole node, so it is not used here.
          UserSelector.searchForUsers(userName, validList, true, userSearch, roleSearch, groupSearch,
              textAccessor);
        }
      }
      else
      // this is an invalid user
      {
        isValid = false;

        // insert into bad names
        if (badNames != null)
        {
          if (badNames.length() > 0)
          {
            // Bad names are joined with "; ", e.g. "abc; xyz", after whatever the caller already
            // put in the buffer.
            badNames.append("; ");
          }

          badNames.append(userName);
        }

        // for the first invalid name, add its results to the 2nd table
        if (!isLoaded && verifyList != null)
        {
          if (verifyList.isEmpty())
          {
            UserSelector.searchForUsers(userName, verifyList, true, userSearch, roleSearch,
                groupSearch, textAccessor);
          }
        }

        // This is set even when verifyList is null or the load was skipped, so only the first
        // invalid name can ever fill verifyList.
        isLoaded = true;
      }
    }

    // return if found or not
    return isValid;
  }

  /**
   * 
   * This method will search users for a particular String. It uses a QueryParser to tokenize the
   * string. A very simple query parser for searching and tokenizing String based on white-space.
   * 
   * @param context
   *          Node
   * @param searchText
   *          name of the search string
   * @param userSearch
   * @param roleSearch
   * @param groupSearch
   * @param textAccessor for internationalization
   * @return search results as an int
   * @throws UMException
   */
  public static int searchForUsers(String searchText, Node context, boolean userSearch,
      boolean roleSearch, boolean groupSearch, IWDTextAccessor textAccessor) throws UMException
  {
    // This public entry always replaces the node contents rather than appending to them.
    return UserSelector.searchForUsers(searchText, context, false, userSearch, roleSearch, groupSearch, textAccessor);
  }

  /**
   * Searches the ids of unlocked users matching the given String.
   * 
   * @param searchText the search string
   * @return the user ids found, or null if the search string is empty or has more than two words
   * @throws UMException
   */
  public static Object[] searchForUsers(String searchText) throws UMException
  {
    // This stays null only for null or blank text. parseUnicodeTokens always yields one or two
    // elements, so every other input reaches a search.
    Object[] users = null;
    if (searchText != null && searchText.trim().length() > 0)
    {
      QueryParser qp = new QueryParser();
      qp.parseUnicodeTokens(searchText);
      String[] elements = qp.getElements();
      if (elements.length == 1)
      {
        // This variant always searches by prefix: "smi" becomes "smi*", and text already holding
        // "*" is passed as is. No exact search is tried first.
        if (searchText.indexOf("*") < 0)
        {
          users = UserSelector.internalSearchUserOneWord(searchText + "*");
        }
        else
        {
          users = UserSelector.internalSearchUserOneWord(searchText);
        }
      }
      else if (elements.length == 2)
      {
        users = UserSelector.internalSearchUserTwoWords(elements, qp.getSeparators());
      }
    }
    return users;
  }

  /**
   * 
   * This method will search users for a particular String. It uses a QueryParser to tokenize the String. A very simple 
   * query parser for searching and tokenizing String based on white-space
   * 
   * @param context Node
   * @param searchText String for the name of the search string
   * @param appendContext
   * @param userSearch
   * @param roleSearch
   * @param groupSearch
   * @param textAccessor for internationalization
   * @return search results as an int
   * @throws UMException
   */
  private static int searchForUsers(String searchText, Node context, boolean appendContext,
      boolean userSearch, boolean roleSearch, boolean groupSearch, 
      IWDTextAccessor textAccessor) throws UMException
  {
    int size = 0;

    // if the append context is false then invalidate the previous set
    if (!appendContext && context != null)
    {
      context.invalidate();
    }

    int totalSize = 0;

    // do the searching business
    if (searchText != null && searchText.trim().length() > 0)
    {
      if (userSearch)
      {
        QueryParser qp = new QueryParser();
        qp.parseUnicodeTokens(searchText);
        String[] elements = qp.getElements();

        // Search
        if (elements.length == 1)
        {
          size = UserSelector.internalSearchUserOneWord(searchText, context, textAccessor);
          // An exact match is tried first. Only when it finds nothing and the text has no wildcard
          // is a prefix search with a trailing "*" run, e.g. "smi" then "smi*". Two-word input
          // gets no such retry.
          if (size == 0 && searchText.indexOf("*") < 0)
          {
            size = UserSelector.internalSearchUserOneWord(searchText + "*", context, textAccessor);
          }
        }
        else if (elements.length == 2)
        {
          size =
              UserSelector.internalSearchUserTwoWords(elements, qp.getSeparators(), context, textAccessor);
        }

        totalSize += size;
      }

      if (groupSearch)
      {
        // Groups and roles are searched with the whole text, never split into words, and land in
        // the same node after the users.
        size = UserSelector.internalSearchGroup(searchText, context, textAccessor);
        if (size == 0 && searchText.indexOf("*") < 0)
        {
          size = UserSelector.internalSearchGroup(searchText + "*", context, textAccessor);
        }
        totalSize += size;
      }

      if (roleSearch)
      {
        size = UserSelector.internalSearchRole(searchText, context, textAccessor);
        if (size == 0 && searchText.indexOf("*") < 0)
        {
          size = UserSelector.internalSearchRole(searchText + "*", context, textAccessor);
        }
        totalSize += size;
      }
    }

    // With a node, its size is returned rather than the sum. It therefore includes elements kept
    // from earlier appended calls and does not count ids that were already present.
    if (context != null)
    {
      return context.size();
    }
    else
    {
      return totalSize;
    }
  }

  /**
   * 
   * This search routine will search for the searchWord both on First Name and the Last Name
   * 
   * @param searchWord the word for which the search has to be conducted
   * @return the ids of the unlocked users found
   * @throws UMException
   */
  private static Object[] internalSearchUserOneWord(String searchWord) throws UMException{
    IUserFactory factory = UMFactory.getUserFactory();
    IUserSearchFilter thisSearchFilter = factory.getUserSearchFilter();
    thisSearchFilter.setSearchMethod(1);
    thisSearchFilter.setFirstName(searchWord, 1, false);
    thisSearchFilter.setLastName(searchWord, 1, false);
    thisSearchFilter.setUniqueName(searchWord, 1, false);
    if(bTraceDebug){location.debugT("internalSearchUserOneWord(<line>)", "thisSearchFilter = " + thisSearchFilter.toString());}
    ISearchResult thisSearchResult = 
      UMFactory.getUserFactory().searchUsers(thisSearchFilter);
    
    List users = new ArrayList();
    while(thisSearchResult.hasNext())
    {
      String userId = (String)thisSearchResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        // Users without any account are treated as locked and left out. Only the first account's
        // lock flag is consulted.
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
        }
      }
    }
    
    // The display name is searched separately from first, last and unique name. The shared list
    // keeps an id found by both searches from being returned twice.
    IUserSearchFilter displaynameSearchFilter = factory.getUserSearchFilter();
    displaynameSearchFilter.setSearchMethod(1);
    displaynameSearchFilter.setDisplayName(searchWord, 1, false);
    if(bTraceDebug){location.debugT("internalSearchUserOneWord(<line>)", "displaynameSearchFilter = " + displaynameSearchFilter.toString());}
    ISearchResult displaynameSearchResult = 
      UMFactory.getUserFactory().searchUsers(displaynameSearchFilter);
    
    while(displaynameSearchResult.hasNext())
    {
      String userId = (String)displaynameSearchResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
        }
      }
    }
    String[] ids = new String[users.size()];
    return users.toArray(ids);
  }
  
  /**
   * 
   * @param searchWords
   * @param separators
   * @return the ids of the unlocked users found
   * @throws UMException
   */
  private static Object[] internalSearchUserTwoWords(String[] searchWords, char[] separators) throws UMException{
    StringBuffer nameBuff = new StringBuffer(10);
    String word1 = null;
    String word2 = null;
    
    word1 = (String)searchWords[0];
    word2 = (String)searchWords[1];
    // The display name is matched against the words rejoined with their separator: "Smith, John"
    // becomes "Smith,John", and "John  Smith" becomes "John Smith".
    nameBuff.append(word1).append(new String(separators)).append(word2);

    ISearchResult thisSearchResult1 = null;


    String name = nameBuff.toString();
    IUserFactory factory = UMFactory.getUserFactory();
    IUserSearchFilter filterFirtsLastName = factory.getUserSearchFilter();
    IUserSearchFilter reversedSearchFilter = factory.getUserSearchFilter();
    filterFirtsLastName.setSearchMethod(0);
    reversedSearchFilter.setSearchMethod(0);
    // Each word is tried as last name in one filter and as first name in the other, so "Smith
    // John" and "John Smith" both find a user with last name Smith and first name John.
    filterFirtsLastName.setLastName(word1,1,false);
    filterFirtsLastName.setFirstName(word2,1,false);
    reversedSearchFilter.setLastName(word2, 1,false);
    reversedSearchFilter.setFirstName(word1, 1,false);
    if(bTraceDebug){location.debugT("internalSearchUserTwoWords(<line>)","filterFirtsLastName = " + filterFirtsLastName);}
    if(bTraceDebug){location.debugT("internalSearchUserTwoWords(<line>)","thisSearchFilter3 = " + reversedSearchFilter);}
    ISearchResult firstLastResult = factory.searchUsers(filterFirtsLastName);
    ISearchResult reversedResult = factory.searchUsers(reversedSearchFilter);

    List users = new ArrayList();
     
    while(firstLastResult.hasNext()){
      String userId = (String)firstLastResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
        }
      }
    }
      
    while(reversedResult.hasNext()){
      String userId = (String)reversedResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
        }
      }
    }
      
      IUserSearchFilter displayNameSearchFilter = factory.getUserSearchFilter();
      displayNameSearchFilter.setSearchMethod(1);
      displayNameSearchFilter.setDisplayName(name, 1,false);
      if(bTraceDebug){location.debugT("internalSearchUserTwoWords(<line>)","thisSearchFilter_d = " + displayNameSearchFilter);}
      ISearchResult displayNameResult = UMFactory.getUserFactory().searchUsers(displayNameSearchFilter);
      while(displayNameResult.hasNext()) {
        String userId = (String)displayNameResult.next();
        //Check if users have been returned already by following search criterion
        if(!users.contains(userId))
        {
          IUser user = factory.getUser(userId);
          //Filter inactive users from search results
          IUserAccount[] account = user.getUserAccounts();
          boolean isLocked = true;
          if(account.length > 0){
            isLocked = account[0].isUserAccountLocked();
          }
          if(!isLocked){
            users.add(userId);
          }
        }
      }
    String[] ids = new String[users.size()];
    return users.toArray(ids);
  }

  /**
   * 
   * This search routine will search for the searchWord both on First Name and the Last Name
   * 
   * @param searchWord the word for which the search has to be conducted
   * @param context where to add the search set to
   * @param textAccessor for internationalization
   * @return number search count
   * @throws UMException
   */
  private static int internalSearchUserOneWord(String searchWord, Node context, IWDTextAccessor textAccessor)
      throws UMException
  {
    IUserFactory factory = UMFactory.getUserFactory();
    IUserSearchFilter thisSearchFilter = factory.getUserSearchFilter();
    thisSearchFilter.setSearchMethod(1);
    thisSearchFilter.setFirstName(searchWord, 1, false);
    thisSearchFilter.setLastName(searchWord, 1, false);
    thisSearchFilter.setUniqueName(searchWord, 1, false);
    if(bTraceDebug){location.debugT("internalSearchUserOneWord(<line>)", "thisSearchFilter = " + thisSearchFilter.toString());}
    ISearchResult thisSearchResult = 
      UMFactory.getUserFactory().searchUsers(thisSearchFilter);
    
    List users = new ArrayList();
    
    int size = 0;
    while(thisSearchResult.hasNext())
    {
      String userId = (String)thisSearchResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
          size++;
          // size counts ids new to this search, while addUser also skips ids already in the node.
          // Callers that pass a node use the node size instead.
          addUser(userId, context, factory, textAccessor);
        }
      }
    }
    
    IUserSearchFilter displaynameSearchFilter = factory.getUserSearchFilter();
    displaynameSearchFilter.setSearchMethod(1);
    displaynameSearchFilter.setDisplayName(searchWord, 1, false);
    if(bTraceDebug){location.debugT("internalSearchUserOneWord(<line>)", "displaynameSearchFilter = " + displaynameSearchFilter.toString());}
    ISearchResult displaynameSearchResult = 
      UMFactory.getUserFactory().searchUsers(displaynameSearchFilter);
    
    while(displaynameSearchResult.hasNext())
    {
      String userId = (String)displaynameSearchResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
          size++;
          addUser(userId, context, factory, textAccessor);
        }
      }
    }
    return size;
  }

  /**
   * 
   * This search routine will search for two words in order either on First Name or Last Name or both
   * 
   * @param searchWords the words for which the search has to be conducted
   * @param separators the separator array between word 1 & 2
   * @param context where to add the search set to
   * @param textAccessor for internationalization
   * @return number search count
   * @throws UMException
   */
  private static int internalSearchUserTwoWords(String[] searchWords, char[] separators, Node context, IWDTextAccessor textAccessor) throws UMException
  {
    StringBuffer nameBuff = new StringBuffer(10);
    String word1 = null;
    String word2 = null;
    
    word1 = (String)searchWords[0];
    word2 = (String)searchWords[1];
    nameBuff.append(word1).append(new String(separators)).append(word2);

    ISearchResult thisSearchResult1 = null;


    String name = nameBuff.toString();
    IUserFactory factory = UMFactory.getUserFactory();
    IUserSearchFilter filterFirtsLastName = factory.getUserSearchFilter();
    IUserSearchFilter reversedSearchFilter = factory.getUserSearchFilter();
    filterFirtsLastName.setSearchMethod(0);
    reversedSearchFilter.setSearchMethod(0);
    
    // null check for put 
    if(word1 != null && word1.trim().length()>0)
    {
        filterFirtsLastName.setLastName(word1,1,false);
    }
    if(word2 != null && word2.trim().length()>0)
    {
      filterFirtsLastName.setFirstName(word2,1,false);
    }
    if(word2 != null && word2.trim().length()>0)
    {
      reversedSearchFilter.setLastName(word2, 1,false);
    }
    if(word1 != null && word1.trim().length()>0)
    {
      reversedSearchFilter.setFirstName(word1, 1,false);
    }
    
    if(bTraceDebug){location.debugT("internalSearchUserTwoWords(<line>)","filterFirtsLastName = " + filterFirtsLastName);}
    if(bTraceDebug){location.debugT("internalSearchUserTwoWords(<line>)","thisSearchFilter3 = " + reversedSearchFilter);}
    ISearchResult firstLastResult = factory.searchUsers(filterFirtsLastName);
    ISearchResult reversedResult = factory.searchUsers(reversedSearchFilter);

    List users = new ArrayList();
    
    int size = 0;
    while(firstLastResult.hasNext()){
      String userId = (String)firstLastResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
          size++;
          addUser(userId, context, factory, textAccessor);
        }
      }
    }
      
    while(reversedResult.hasNext()){
      String userId = (String)reversedResult.next();
      //Check if users have been returned already by following search criterion
      if(!users.contains(userId))
      {
        IUser user = factory.getUser(userId);
        //Filter inactive users from search results
        IUserAccount[] account = user.getUserAccounts();
        boolean isLocked = true;
        if(account.length > 0){
          isLocked = account[0].isUserAccountLocked();
        }
        if(!isLocked){
          users.add(userId);
          size++;
          addUser(userId, context, factory, textAccessor);
        }
      }
    }
      
      IUserSearchFilter displayNameSearchFilter = factory.getUserSearchFilter();
      displayNameSearchFilter.setSearchMethod(1);
      displayNameSearchFilter.setDisplayName(name, 1,false);
      if(bTraceDebug){location.debugT("internalSearchUserTwoWords(<line>)","thisSearchFilter_d = " + displayNameSearchFilter);}
      ISearchResult displayNameResult = UMFactory.getUserFactory().searchUsers(displayNameSearchFilter);
      while(displayNameResult.hasNext()) {
        String userId = (String)displayNameResult.next();
        //Check if users have been returned already by following search criterion
        if(!users.contains(userId))
        {
          IUser user = factory.getUser(userId);
          //Filter inactive users from search results
          IUserAccount[] account = user.getUserAccounts();
          boolean isLocked = true;
          if(account.length > 0){
            isLocked = account[0].isUserAccountLocked();
          }
          if(!isLocked){
            users.add(userId);
            size++;
            addUser(userId, context, factory, textAccessor);
          }
        }
      }
    return size;
  }

  /**
   * This method does an internal search of the groups
   * 
   * @param searchString user entered String
   * @param context record the search set here
   * @param textAccessor for internationalization
   * @return number search count
   * @throws UMException
   */
  private static int internalSearchGroup(String searchString, Node context, IWDTextAccessor textAccessor)
      throws UMException
  {
    List thisResult = new ArrayList(50);

    
    IGroupFactory factory = UMFactory.getGroupFactory();
    IGroupSearchFilter thisGroupSearchFilter = factory.getGroupSearchFilter();
    thisGroupSearchFilter.setSearchMethod(1);
    thisGroupSearchFilter.setUniqueName(searchString, 1, false);
    if(bTraceDebug){location.debugT("internalSearchGroup(<line>)", "thisGroupSearchFilter = " + thisGroupSearchFilter.toString());}
    ISearchResult thisSearchResult = factory.searchGroups(thisGroupSearchFilter);
    while(thisSearchResult.hasNext())
    {
      String userId = (String)thisSearchResult.next();
      if(!thisResult.contains(userId))
      {
        thisResult.add(userId);
        addGroup(userId, context, factory, textAccessor);
      }
    }

    IGroupSearchFilter displaynameSearchFilter = factory.getGroupSearchFilter();
    displaynameSearchFilter.setSearchMethod(1);
    displaynameSearchFilter.setDisplayName(searchString, 1, false);
    if(bTraceDebug){location.debugT("internalSearchGroup(<line>)", "displaynameSearchFilter = " + displaynameSearchFilter.toString());}
    ISearchResult displaynameSearchResult = factory.searchGroups(displaynameSearchFilter);
    while(displaynameSearchResult.hasNext())
    {
      String userId = (String)displaynameSearchResult.next();
      if(!thisResult.contains(userId))
      {
        thisResult.add(userId);
        addGroup(userId, context, factory, textAccessor);
      }
    }
    return thisResult.size();
  }

  /**
   * This method does an internal search of the roles
   * 
   * @param searchString user entered String
   * @param context record the search set here
   * @param textAccessor for internationalization
   * @return number search count
   * @throws UMException
   */
  private static int internalSearchRole(String searchString, Node context, IWDTextAccessor textAccessor)
      throws UMException
  {
    List thisResult = new ArrayList(50);

    IRoleFactory factory = UMFactory.getRoleFactory();
    IRoleSearchFilter thisRoleSearchFilter = factory.getRoleSearchFilter();
    thisRoleSearchFilter.setSearchMethod(1);
    thisRoleSearchFilter.setUniqueName(searchString, 1, false);
    if(bTraceDebug){location.debugT("internalSearchGroup(<line>)", "thisRoleSearchFilter = " + thisRoleSearchFilter.toString());}
    ISearchResult thisSearchResult = factory.searchRoles(thisRoleSearchFilter);

    while(thisSearchResult.hasNext())
    {
      String userId = (String)thisSearchResult.next();
      if(!thisResult.contains(userId))
      {
        thisResult.add(userId);
        addRole(userId, context, factory, textAccessor);
      }
    }
    
    IRoleSearchFilter displaynameSearchFilter = factory.getRoleSearchFilter();
    displaynameSearchFilter.setSearchMethod(1);
    displaynameSearchFilter.setDisplayName(searchString, 1, false);
    if(bTraceDebug){location.debugT("internalSearchGroup(<line>)", "displaynameSearchFilter = " + displaynameSearchFilter.toString());}
    ISearchResult displaynameSearchResult = factory.searchRoles(displaynameSearchFilter);

    while(displaynameSearchResult.hasNext())
    {
      String userId = (String)displaynameSearchResult.next();
      if(!thisResult.contains(userId))
      {
        thisResult.add(userId);
        addRole(userId, context, factory, textAccessor);
      }
    }
    return thisResult.size();
  }

  /**
   * Adds the role to the context unless it is already there.
   * 
   * @param roleId 
   * @param context 
   * @param factory 
   * @param textAccessor for internationalization
   * @throws UMException 
   */
  private static void addRole(String roleId, Node context, IRoleFactory factory, IWDTextAccessor textAccessor)
      throws UMException
  {
    if(context==null) return;

    String type = "Role";
    String image = "images/role.gif";
    // textAccessor must be non-null whenever a node is given, since it is read before the id
    // check.
    String imageTooltip = textAccessor.getText(IMessageUWLPicker.ROLE);

    
    if(roleId==null) return;

    IRole role = factory.getRole(roleId);
    String name = role.getUniqueID();
    if(name!=null)
    {
      for(int i=0;i<context.size();i++) //check so duplicates are not added
      {
        IWDNodeElement e = context.getElementAt(i);
        // Elements are matched on the ID attribute, which users, groups and roles share, so an id
        // already in the node from any type blocks this one.
        if(name.equals((String)e.getAttributeValue(UserSelector.USER_ID))) return;
      }

      IWDNodeElement e = context.createElement();
      e.setAttributeValue(UserSelector.USER_ID, name);
      e.setAttributeValue(UserSelector.DISPLAY_NAME, role.getDisplayName());
      e.setAttributeValue(UserSelector.TYPE_NAME, type);
      // Image and tooltip are filled only when the node declares an Image attribute, so nodes
      // without image columns can use the same routine. ID, DisplayName and Type are always set,
      // so the node must declare them.
      if(context.getNodeInfo().getAttribute(UserSelector.IMAGE_NAME) != null)
      {
          e.setAttributeValue(UserSelector.IMAGE_NAME, image);
          e.setAttributeValue(UserSelector.IMAGE_TOOLTIP, imageTooltip);
      }
      context.addElement(e);
    }
  }

  /**
   * Adds the group to the context unless it is already there.
   * 
   * @param groupId 
   * @param context 
   * @param factory 
   * @param textAccessor for internationalization
   * @throws UMException 
   */
  private static void addGroup(String groupId, Node context, IGroupFactory factory, 
      IWDTextAccessor textAccessor) throws UMException
  {
    if(context==null) return;

    String type = "Group";
    String image = "images/group.gif";
    String imageTooltip = textAccessor.getText(IMessageUWLPicker.GROUP);
    
    if(groupId==null) return;

    IGroup group = factory.getGroup(groupId);
    String name = group.getUniqueID();
    if(name!=null)
    {
      for(int i=0;i<context.size();i++) //check so duplicates are not added
      {
        IWDNodeElement e = context.getElementAt(i);
        if(name.equals((String)e.getAttributeValue(UserSelector.USER_ID))) return;
      }

      IWDNodeElement e = context.createElement();
      e.setAttributeValue(UserSelector.USER_ID, name);
      e.setAttributeValue(UserSelector.DISPLAY_NAME, group.getDisplayName());
      e.setAttributeValue(UserSelector.TYPE_NAME, type);
      if(context.getNodeInfo().getAttribute(UserSelector.IMAGE_NAME) != null)
      {
          e.setAttributeValue(UserSelector.IMAGE_NAME, image);
          e.setAttributeValue(UserSelector.IMAGE_TOOLTIP, imageTooltip);
      }
      context.addElement(e);
    }
  }

  /**
   * Adds the user to the context unless it is already there.
   * 
   * @param userId 
   * @param context 
   * @param factory 
   * @param textAccessor for internationalization
   * @throws UMException 
   */
  private static void addUser(String userId, Node context, IUserFactory factory, IWDTextAccessor textAccessor)
      throws UMException
  {
    if(context==null) return;

    String type = "User";
    String image = "images/user.gif";
    // textAccessor is read before the id check, so it must be non-null whenever a node is given.
    // Counting calls with a null node never touch it.
    String imageTooltip = textAccessor.getText(IMessageUWLPicker.USER);
    
    if(userId==null) return;

    IUser user = factory.getUser(userId);
    String firstName = user.getFirstName();
    String lastName = user.getLastName();
    String loginId = userId;
    if(loginId != null)
    {
      for(int i=0;i<context.size();i++) //check so duplicates are not added
      {
        IWDNodeElement e = context.getElementAt(i);
        if(loginId.equals((String)e.getAttributeValue(UserSelector.USER_ID))) return;
      }

      IWDNodeElement e = context.createElement();
      e.setAttributeValue(UserSelector.USER_ID, loginId);
      e.setAttributeValue(UserSelector.DISPLAY_NAME, user.getDisplayName());
      e.setAttributeValue(UserSelector.TYPE_NAME, type);
      // First and last name are filled only when the node declares FirstName. LastName is then
      // expected to be declared as well.
      if(context.getNodeInfo().getAttribute(UserSelector.USER_FIRST_NAME) != null)
      {
          e.setAttributeValue(UserSelector.USER_FIRST_NAME, firstName);
          e.setAttributeValue(UserSelector.USER_LAST_NAME, lastName);
      }
      if(context.getNodeInfo().getAttribute(UserSelector.IMAGE_NAME) != null)
      {
          e.setAttributeValue(UserSelector.IMAGE_NAME, image);
          e.setAttributeValue(UserSelector.IMAGE_TOOLTIP, imageTooltip);
      }
      context.addElement(e);
    }
  }

  /**
   * Provides directives for tokenizing simple query to search for
   * Users/Roles/Groups
   * 
   */
  static class QueryParser
  {
    /**
     * One instance serves one parse. Elements and separators accumulate, so a second call would
     * append to the first results, which is why every caller creates a new parser.
     */
    private List elements = new ArrayList(2);

    private StringBuffer separatorsString = new StringBuffer(2);

    public void parseTokens(String text)
    {
      // parse 'text' into comma separated pairs of String elements
      int index = -1;
      // This splits at the first ASCII comma only; the ideographic comma is not recognised here.
      if((index=text.indexOf(','))>-1)
      {
           elements.add(text.substring(0,index).trim());
           elements.add(text.substring(index+1).trim());
           separatorsString.append(','); // comma separator
      }
      else
      {
        String woSpaces = text.trim();
        index = woSpaces.indexOf(' ');
        // This splits on a space only when the rest holds no further space. "Anna Lopez" gives two
        // elements, while "Anna Maria Lopez" stays one element marked '!'.
        if(index>-1 && woSpaces.substring(index).trim().indexOf(' ')==-1)
        {
           elements.add(woSpaces.substring(0,index).trim());
           elements.add(woSpaces.substring(index+1).trim());
           separatorsString.append(' ');
        }
        else
        {
          elements.add(woSpaces);
          separatorsString.append('!');
        }
      }
    }

    public void parseUnicodeTokens(String text)
    {
      // parse 'text' into comma separated pairs of String elements;
      // the ideographic comma (12289) also counts as a comma
      int index = -1;
      // The ASCII comma wins, and the ideographic comma is only looked for when there is none.
      // Only the first comma splits: "a,b,c" gives "a" and "b,c".
      index = (index = text.indexOf(',')) > -1 ? index : text.indexOf(12289);
      
      if (index > -1)
      {
        elements.add(trimWhitespaces(text.substring(0, index)));
        elements.add(trimWhitespaces(text.substring(index + 1)));
        separatorsString.append(','); // comma separator
      }
      else
      {
        String woSpaces = trimWhitespaces(text);

        // for "firstname last name": split at the first whitespace only
        char[] charArray = woSpaces.toCharArray();
        boolean alreadyOne = false;
        StringBuffer buff = new StringBuffer(10);
        for (int i = 0; i < charArray.length; i++)
        {
          if (Character.isWhitespace(charArray[i]))
          {
            // Only the first whitespace run splits. Later whitespace stays inside the second
            // element, so "Anna Maria Lopez" gives "Anna" and "Maria Lopez". Whitespace right
            // after the split is dropped because buff is still empty.
            if (!alreadyOne && buff.length() > 0)
            {
              elements.add(buff.toString());
              separatorsString.append(' ');
              buff.delete(0, buff.length());
              alreadyOne = true;
            }
            else if (buff.length() > 0)
            {
              buff.append(charArray[i]);
            }
          }
          else
          {
            buff.append(charArray[i]);
          }
        }
        // The last element is always added, so input yields one or two elements. A single element
        // is marked with the '!' separator.
        elements.add(buff.toString());
        if (!alreadyOne)
        {
          separatorsString.append('!'); // special separator
        }
      }
    }

    /**
     * Trim the provided string of whitespaces from the ends.
     * 
     * @param text
     *          String
     * @return String
     */
    public String trimWhitespaces(String text)
    {
      int count = text.length();
      int len = count;
      int st = 0;
      int off = 0;
      char[] val = text.toCharArray();

      // Character.isWhitespace also covers Unicode spaces such as the ideographic space U+3000,
      // which String.trim keeps. Non-breaking spaces are removed by neither.
      while ((st < len) && Character.isWhitespace(val[off + st]))
      {
        st++;
      }
      while ((st < len) && Character.isWhitespace(val[off + len - 1]))
      {
        len--;
      }
      // The original instance is returned when nothing was trimmed. off is always 0.
      return ((st <= 0) && (len >= count)) ? text : text.substring(st, len);
    }

    public String[] getElements()
    {
      return (String[])elements.toArray(new String[elements.size()]);
    }

    /**
     * Get the values of separator for the elements, in insertion order.
     * 
     * @return char[]
     */
    public char[] getSeparators()
    {
      int length = separatorsString.length();
      // When nothing has been parsed yet, the single-element marker '!' is returned.
      if (length < 1)
      {
        return new char[] { '!' };
      }
      char[] charArray = new char[length];
      separatorsString.toString().getChars(0, length, charArray, 0);
      return charArray;
    }
  }
}
