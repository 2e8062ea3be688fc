package com.sap.tools.javadoc.reporting;

import com.sap.tools.javadoc.Warning;

import java.util.Locale;
import java.util.PriorityQueue;

/**
 * Class for storing information about a single person regarding her name, mail address 
 * and corresponding warnings that she is responsible for.
 */
public class ResponsiblePerson {

  public static final String NO_RESPONSIBLE_PERSONS = "NoResponsiblePersons";
  public static final String MAILING_LIST = "mailing list -> no single person identifiable";

  /**
   * String containing the name.
   */
  private String name = null;

  /**
   * String containing the mail address.
   */
  private String mailAddress;

  /**
   * PriorityQueue containing the warnings for which this instance holds
   * responsible to work on.
   */
  private PriorityQueue<Warning> warnings;

  /**
   * Constructor initializing all attributes.
   * 
   * @param mailAddress
   * @throws RuntimeException
   *           if mailing address is empty or null
   */
  public ResponsiblePerson(String mailAddress) {

    // Empty or null addresses are rejected so later name derivation can rely on a non-null value.
    if (mailAddress == null || mailAddress.equals("")) {
      throw new RuntimeException("invalid empty mail address");
    }

    // Warnings are ordered by their category link via Warning.compareTo.
    warnings = new PriorityQueue<Warning>();
    this.mailAddress = mailAddress;
  }

  /**
   * Get the name of the instance.
   * 
   * @return the name derived from the mail address
   */
  public String getName() {
    // The placeholder address is returned as its own name and is not cached.
    if (this.mailAddress.equals(NO_RESPONSIBLE_PERSONS)) {
      return NO_RESPONSIBLE_PERSONS;
    }

    if (this.name == null) {
      this.name = filterNameOutOfMailAddress();
    }
    return this.name;
  }

  /**
   * This method filters the name part from a mail address. It works fine, if
   * the given name is composed like this: firstname.lastname@somewhere,
   * where the name parts may be composed of several words joined by '-'.
   * 
   * For further explanation the format "firstname.lastname" will be referred as
   * '(fn.ln) format'. If it cannot be decided whether a mail address contains
   * ONE person or a mailing list, then a warning is returned (saying 'mailing
   * list...'). Problem: the recognition criterion for a mailing list is not
   * satisfactory.
   * 
   * @return resulting name as a String
   */
  private String filterNameOutOfMailAddress() {

    String mailAddressWithoutEnding;
    int atIndex = this.mailAddress.indexOf("@");
    // Addresses without '@' or without a '.' before it are reported as mailing lists.
    if (atIndex == -1) {
      return MAILING_LIST;
    }

    mailAddressWithoutEnding = this.mailAddress.substring(0, atIndex);
    int pointIndex = mailAddressWithoutEnding.indexOf(".");
    if (pointIndex == -1) {
      return MAILING_LIST;
    }

    // The dots become spaces first, then each hyphenated part is capitalized; "anna-maria.smith@x"
    // gives "Anna-Maria Smith".
    String formattedName = formatCompoundName(
        formatCompoundName(mailAddressWithoutEnding, ".", " "), "-", "-");
    return formattedName;
  }

  /**
   * This method separates compound name parts from a compound name string by
   * comparing separators. The name parts are capitalized, and connected again,
   * so that every name part is beginning with a capital letter followed by
   * the remaining letters unchanged.
   * 
   * @param compoundName
   *          - the name to be separated, e.g. "anna-maria.smith"
   * @param currentSeparator
   *          - the separator used to find out the single names, e.g. "."
   * @param newSeparator
   *          - the separator to be used to connect the new names, e.g. " "
   * @return a connected compound name where separated name parts are beginning
   *         with capital letters again, e.g. "Anna-maria Smith"
   */
  private String formatCompoundName(String compoundName,
      String currentSeparator, String newSeparator) {
    String formattedName;
    // Digits are removed before splitting, so "john2.doe@x" gives "John Doe".
    compoundName = deleteNumbersInName(compoundName);
    int pointIndex = compoundName.indexOf(currentSeparator);
    if (pointIndex == -1) {
      return compoundName;
    }

    formattedName = "";
    String firstNamePart = compoundName.substring(0, pointIndex);
    String secondNamePart = compoundName.substring(pointIndex + 1);
    firstNamePart = capitalizeString(firstNamePart);
    secondNamePart = capitalizeString(secondNamePart);
    formattedName += firstNamePart;

    // The remainder is capitalized on each pass, so every part, including the last, starts with an
    // upper-case letter.
    while ((pointIndex = secondNamePart.indexOf(currentSeparator)) != -1) {
      firstNamePart = secondNamePart.substring(0, pointIndex);
      secondNamePart = secondNamePart.substring(pointIndex + 1);
      firstNamePart = capitalizeString(firstNamePart);
      secondNamePart = capitalizeString(secondNamePart);
      formattedName += newSeparator + firstNamePart;
    }

    formattedName += newSeparator + secondNamePart;
    return formattedName;
  }

  /**
   * Numbers need to be deleted from the wanted names.
   * 
   * @param name -
   *          the current name, which may contain numbers
   * @return the filtered name where all numbers are deleted
   */
  private String deleteNumbersInName(String name) {
    String resultingName = name;
    for (int i = 0; i < 10; i++) {
      resultingName = resultingName.replace(Integer.toString(i), "");
    }
    return resultingName;
  }

  /**
   * Takes care of the first letter of a name String to be capitalized followed
   * by other letters.
   * 
   * @param name -
   *          the current name, whose first letter should become upper case
   * @return the changed name
   */
  private String capitalizeString(String name) {
    if (name.isEmpty()) {
      return name;
    }
    // A fixed locale keeps the upper-casing independent of the default locale.
    String firstLetter = name.substring(0, 1).toUpperCase(Locale.ENGLISH);
    String remainingLetters = name.substring(1);
    return firstLetter + remainingLetters;
  }

  /**
   * Get the mail address of the instance.
   * 
   * @return the mail address
   */
  public String getMailAddress() {
    return this.mailAddress;
  }

  /**
   * Get the warnings for which this instance holds responsible.
   * 
   * @return the warnings of this instance
   */
  public PriorityQueue<Warning> getWarnings() {
    return this.warnings;
  }

  /**
   * Sets the warnings of this instance.
   * 
   * @param warnings -
   *          the warnings into which this instance should set the warnings
   */
  public void setWarnings(PriorityQueue<Warning> warnings) {
    this.warnings = warnings;
  }

  /**
   * Adds a warning to the instance.
   * 
   * @param warning
   *          The warning to add.
   */
  public void addWarning(Warning warning) {
    this.warnings.add(warning);
  }
}
