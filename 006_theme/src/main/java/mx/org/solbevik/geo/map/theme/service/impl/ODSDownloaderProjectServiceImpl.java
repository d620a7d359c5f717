/*
 * Turns an ODS project into a zip held in memory. XMLFile produces the files as a map of name to
 * bytes, and each pair becomes one zip entry in the returned map's iteration order. The whole
 * archive is built in memory, with no temporary files.
 */
package mx.org.solbevik.geo.map.theme.service.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import mx.org.solbevik.geo.map.theme.exception.ThemeXMLFileException;
import mx.org.solbevik.geo.map.theme.model.xml.ODSDownloaderProjectInfo;
import mx.org.solbevik.geo.map.theme.service.ODSDownloaderProjectService;
import mx.org.solbevik.geo.map.theme.xml.XMLFile;

import org.springframework.stereotype.Service;
import org.xml.sax.SAXException;

@Service
public class ODSDownloaderProjectServiceImpl implements ODSDownloaderProjectService {

    /**
     * Zips the .pmd and .dcm that XMLFile writes, each under its own name.
     */
    @Override
    public byte[] generateProject(ODSDownloaderProjectInfo info)
            throws IOException, ParserConfigurationException, SAXException, TransformerException, ThemeXMLFileException {
        // A fresh LinkedHashMap is handed to generateFiles for each request, so files from one
        // project never mix with another's.
        Map<String, byte[]> files = new XMLFile().generateFiles(info, new LinkedHashMap<>());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the zip's central directory. Without
        // that, the bytes would not be a readable archive.
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                // Each map key becomes the entry name inside the archive.
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        }
        // This is read only after the zip is closed, so the bytes include the finished archive.
        return bos.toByteArray();
    }
}
