<?xml version="1.0" encoding="UTF-8"?>
<!-- Display of an XREF_ file written by Ser2XMLConverter: each class with its references, linked to the
     file of the project that holds the class named. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/*">
    <html>
      <head><title>Cross references of <xsl:value-of select="project_name"/></title></head>
      <body>
        <h1>Cross references of <xsl:value-of select="project_name"/></h1>
        <p>Code line <xsl:value-of select="codeline"/>, <xsl:value-of select="date"/>, from <xsl:value-of select="filename"/></p>
        <p><a href="indexXREF.xml">All projects</a></p>
        <xsl:for-each select="classes/class">
          <h2><a name="{substring(name/@id, 2)}"><xsl:value-of select="name"/></a></h2>
          <xsl:for-each select="*[not(self::name)][*]">
            <h3><xsl:value-of select="local-name()"/></h3>
            <ul><xsl:apply-templates select="*"/></ul>
          </xsl:for-each>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="*">
    <li>
      <xsl:choose>
        <xsl:when test="@idref"><a href="{@idref}"><xsl:value-of select="text()"/></a></xsl:when>
        <xsl:otherwise><xsl:value-of select="text()"/></xsl:otherwise>
      </xsl:choose>
      <xsl:if test="*"><ul><xsl:apply-templates select="*"/></ul></xsl:if>
    </li>
  </xsl:template>
</xsl:stylesheet>
