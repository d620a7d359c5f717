/*
 * Packs an ODS project description into one zip. The checked exceptions cover building and
 * transforming the XML files, and project values that can't be written.
 */
package mx.org.solbevik.geo.map.theme.service;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import mx.org.solbevik.geo.map.theme.exception.ThemeXMLFileException;
import mx.org.solbevik.geo.map.theme.model.xml.ODSDownloaderProjectInfo;

import org.xml.sax.SAXException;

public interface ODSDownloaderProjectService {

    /**
     * The zip of the project's files.
     */
    public byte[] generateProject(ODSDownloaderProjectInfo info)
            throws IOException, ParserConfigurationException, SAXException, TransformerException, ThemeXMLFileException;
}
