<?xml version="1.0" encoding="UTF-8"?>
<!-- Display of indexCList.xml written by Ser2XMLConverter: the projects of the CList_ files, each linked to its file. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/serfiles">
    <html>
      <head><title>API classification</title></head>
      <body>
        <h1>API classification of the projects in <xsl:value-of select="rootfolder"/></h1>
        <p>Code line <xsl:value-of select="codeline"/>, <xsl:value-of select="date"/>;
          files from <xsl:value-of select="*/oldest"/> to <xsl:value-of select="*/newest"/></p>
        <table border="1">
          <tr><th>Project</th><th>Built</th></tr>
          <xsl:for-each select="*/*/Project">
            <tr><td><a href="{@link}"><xsl:value-of select="."/></a></td><td><xsl:value-of select="@date"/></td></tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
