package com.sap.netweaver.bc.uwl.core.connect.bpem.subst;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

/**
 * BPEMSubstitutionManager implements the IProviderSubstitutionManager
 * interface. It takes incoming requests from other classes in UWL and produces
 * corresponding requests with <code>SubstitutionRequestGenerator</code> to
 * execute it in BPEM. Result requests are mapped to interface objects
 * (<code>Substitution</code> and <code>AssignedSubstitution</code>) and
 * returned to the caller
 */
public class BPEMSubstitutionManager implements IProviderSubstitutionManager {

  // logging location
  private static final Location LOGGER = Location.getLocation(BPEMSubstitutionManager.class);

  // xml parser factory
  private XMLInputFactory parserFactory;

  /**
   * Creates a new substitution.
   * 
   * @param uwlContext - instance of UWLContext
   * @param substitution - the substitution to be created
   * @throws SubstitutionException - throws SubstitutionException
   */
  public void createSubstitution(UWLContext uwlContext,
                                 Substitution substitution) throws SubstitutionException {
    // The beDebug check avoids building the argument array when debug tracing is off; the same
    // pattern is used in every method.
    if (LOGGER.beDebug()) {
      LOGGER.debugT("createSubstitution({0}, {1})", new Object[] {
        uwlContext, substitution
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // The target system comes from the substitution itself, not from a parameter.
    boolean status = SubstitutionRequestGenerator.createSubstitution(substitution.getSystemId(),
      substitution,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("createSubstitution({0}, {1}) = {2}", new Object[] {
        uwlContext, substitution, Boolean.valueOf(status)
      });
    }
    // throws SubstitutionException if status is false
    if (!status) {
      // The generator returns only a boolean, so every failure maps to this same exception code
      // with no further detail.
      throw new SubstitutionException(63);
    }
  }

  /**
   * Ends the take over of the given assigned substitution.
   * 
   * @param uwlContext - instance of UWLContext
   * @param assignedSubstitution - the assignedSubstitution whose take over is ended
   * @throws SubstitutionException - throws SubstitutionException
   */
  public void endTakeOver(UWLContext uwlContext,
                          AssignedSubstitution assignedSubstitution) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("endTakeOver({0}, {1})", new Object[] {
        uwlContext, assignedSubstitution
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // The system id is taken from the assigned substitution being ended.
    boolean status = SubstitutionRequestGenerator.endTakeOverSubstitution(assignedSubstitution.getSystemId(),
      assignedSubstitution,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("endTakeOver({0}, {1}) = {2}", new Object[] {
        uwlContext, assignedSubstitution, Boolean.valueOf(status)
      });
    }
    // throws SubstitutionException if status is false
    if (!status) {
      // Same exception code as every other write operation, since only a boolean is available.
      throw new SubstitutionException(63);
    }
  }

  /**
   * Returns a List of all substitutions in the given system.
   */
  public List getAllSubstitutions(UWLContext uwlContext,
                                  String system) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("getAllSubstitutions({0}, {1})", new Object[] {
        uwlContext, system
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // The current user is passed so the request runs in that user's name; the generator's list is
    // returned as is.
    List<Substitution> substitutions = SubstitutionRequestGenerator.getSubstitutions(system,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("getAllSubstitutions({0}, {1}) = {2}", new Object[] {
        uwlContext, system, substitutions
      });
    }

    return substitutions;
  }

  /**
   * Returns a list of assigned (take over) substitutions.
   */
  public List getAssignedSubstitutions(UWLContext uwlContext,
                                       String system) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("getAssignedSubstitutions({0}, {1})", new Object[] {
        uwlContext, system
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // Returns the substitutions in which the current user acts as substitute, as received from the
    // generator.
    List<AssignedSubstitution> assignedSubstitutions = SubstitutionRequestGenerator.getAssignedSubstitutions(system,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("getAssignedSubstitutions({0}, {1}) = {2}", new Object[] {
        uwlContext, system, assignedSubstitutions
      });
    }

    return assignedSubstitutions;
  }

  /**
   * Returns the id of the substitution manager.
   */
  public String getId() {
    // Must match the system/connector id used in ProviderStatus by CommonActionHandler.
    return "BPEMUWLConnector";
  }

  /**
   * Returns the substitution profiles. Not supported by BPEM.
   */
  public SubstitutionProfile[] getSubProfiles(UWLContext uwlContext,
                                              String system) throws SubstitutionException {
    // Null, not an empty array, signals that profiles are not available for this provider.
    return null;
  }

  /**
   * Returns a list of all substitutions for the default profile, otherwise an
   * empty list.
   */
  public List getSubstitutions(UWLContext uwlContext,
                               String system,
                               String profileId) throws SubstitutionException {
    // A null profile id is treated the same as the default profile; every other profile yields an
    // empty list, since BPEM has no profiles.
    if (profileId == null || "DEFAULT_ALL_TASKS".equals(profileId)) {
      return getAllSubstitutions(uwlContext, system);
    }
    // return empty list
    return new ArrayList(0);
  }

  /**
   * Removes the given substitution in BPEM.
   * 
   * @param uwlContext - instance of UWLContext
   * @param substitution - the substitution to be removed
   * @throws SubstitutionException - throws SubstitutionException if status is
   *           not true
   */
  public void removeSubstitution(UWLContext uwlContext,
                                 Substitution substitution) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("removeSubstitution({0}, {1})", new Object[] {
        uwlContext, substitution
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // The system id comes from the substitution being removed.
    boolean status = SubstitutionRequestGenerator.removeSubstitution(substitution.getSystemId(),
      substitution,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("removeSubstitution({0}, {1}) = {2}", new Object[] {
        uwlContext, substitution, Boolean.valueOf(status)
      });
    }
    // throws SubstitutionException if status is false
    if (!status) {
      throw new SubstitutionException(63);
    }
  }

  /**
   * Returns if the provider supports On and Off switching for substitutions.
   */
  public boolean supportOnOff() {
    // Declares that switchOnSubstitution and switchOffSubstitution may be called for this
    // provider.
    return true;
  }

  /**
   * Switches off the given substitution.
   * 
   * @param uwlContext - instance of UWLContext
   * @param substitution - the substitution to be switched off
   * @throws SubstitutionException - throws SubstitutionException if status is
   *           not true
   */
  public void switchOffSubstitution(UWLContext uwlContext,
                                    Substitution substitution) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("switchOffSubstitution({0}, {1})", new Object[] {
        uwlContext, substitution
      });
    }
    // Retrieves the current session user, on whose behalf the switch-off request is sent.
    IUser uwlUser = uwlContext.getUser();
    boolean status = SubstitutionRequestGenerator.switchOffSubstitution(substitution.getSystemId(),
      substitution,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("switchOffSubstitution({0}, {1}) = {2}", new Object[] {
        uwlContext, substitution, Boolean.valueOf(status)
      });
    }
    // throws SubstitutionException if status is false
    if (!status) {
      throw new SubstitutionException(63);
    }
  }

  /**
   * Switches on the given substitution.
   * 
   * @param uwlContext - instance of UWLContext
   * @param substitution - the substitution to be switched on
   * @throws SubstitutionException - throws SubstitutionException if status is
   *           not true
   */
  public void switchOnSubstitution(UWLContext uwlContext,
                                   Substitution substitution) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("switchOnSubstitution({0}, {1})", new Object[] {
        uwlContext, substitution
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // Same call shape as switch off, differing only in the generator method.
    boolean status = SubstitutionRequestGenerator.switchOnSubstitution(substitution.getSystemId(),
      substitution,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("switchOnSubstitution({0}, {1}) = {2}", new Object[] {
        uwlContext, substitution, Boolean.valueOf(status)
      });
    }
    // throws SubstitutionException if status is false
    if (!status) {
      throw new SubstitutionException(63);
    }
  }

  /**
   * Takes over the given assigned substitution.
   * 
   * @param uwlContext - instance of UWLContext
   * @param assignedSubstitution - the assignedSubstitution to be taken over
   * @throws SubstitutionException - throws SubstitutionException if status is
   *           not true
   */
  public void takeOverSubstitution(UWLContext uwlContext,
                                   AssignedSubstitution assignedSubstitution) throws SubstitutionException {
    if (LOGGER.beDebug()) {
      LOGGER.debugT("takeOverSubstitution({0}, {1})", new Object[] {
        uwlContext, assignedSubstitution
      });
    }
    // retrieve current session user
    IUser uwlUser = uwlContext.getUser();
    // The assigned substitution carries its own system id, used as the request target.
    boolean status = SubstitutionRequestGenerator.takeOverSubstitution(assignedSubstitution.getSystemId(),
      assignedSubstitution,
      uwlUser,
      getParserFactory());
    if (LOGGER.beDebug()) {
      LOGGER.debugT("takeOverSubstitution({0}, {1}) = {2}", new Object[] {
        uwlContext, assignedSubstitution, Boolean.valueOf(status)
      });
    }
    // throws SubstitutionException if status is false
    if (!status) {
      throw new SubstitutionException(63);
    }
  }

  /**
   * Returns the xml parser factory, creating it on first use.
   * 
   * @return the xml parser factory
   */
  private XMLInputFactory getParserFactory() {
    // Created once per manager instance and then reused for all later requests of this instance.
    if (parserFactory == null) {
      parserFactory = XMLInputFactory.newInstance();
      // responses are parsed without DTDs or external entities
      parserFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      // Disabling DTD support alone does not cover external entities, so both properties are set
      // before the factory is first used.
      parserFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    }
    return parserFactory;
  }
}
