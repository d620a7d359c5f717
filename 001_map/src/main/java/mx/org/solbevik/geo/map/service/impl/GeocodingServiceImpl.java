/*
 * csv reads the upload one record at a time and builds a QueryParams for each record. query turns
 * it into a SolrQuery URL, sends it with the shared HttpClient and stores the parsed ResponseSolr
 * back on the QueryParams. csv then appends the first doc's fields when there is a match and
 * counts the matched rows. The result holds an ExportXls with an empty column list, plus that
 * count. Records are processed one after another, each waiting for its reply.
 */
package mx.org.solbevik.geo.map.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import mx.org.solbevik.geo.map.model.ExportXls;
import mx.org.solbevik.geo.map.model.geocoding.QueryParams;
import mx.org.solbevik.geo.map.model.geocoding.Result;
import mx.org.solbevik.geo.map.model.geocoding.solr.Document;
import mx.org.solbevik.geo.map.model.geocoding.solr.ResponseSolr;
import mx.org.solbevik.geo.map.model.geocoding.solr.SolrQuery;
import mx.org.solbevik.geo.map.service.GeocodingService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Asks the search server for every CSV row and returns the rows, each followed by the name,
 * coord_merc and locacion of its best match when one was found.
 */
@Service
public class GeocodingServiceImpl implements GeocodingService {
    private static final String TITLE = "Geocodificacion";

    private final ObjectMapper objectMapper;
    private final String server;
    /**
     * A single client serves every request of every call for the life of the service.
     */
    private final HttpClient client = HttpClient.newHttpClient();

    public GeocodingServiceImpl(ObjectMapper objectMapper, @Value("${solr.server}") String server) {
        this.objectMapper = objectMapper;
        this.server = server;
    }

    /**
     * The flags are isAddress, hasSettlement, hasSetCp and hasSetOr, in the caller's order. A row
     * that SolrQuery or the search server cannot take ends the whole file with an IOException.
     */
    @Override
    public Result csv(MultipartFile input, boolean isAddress, boolean hasSettlement,
            boolean hasSetCp, boolean hasSetOr) throws IOException, CsvValidationException {
        List<List<String>> lines = new ArrayList<>();
        int found = 0;

        try (CSVReader reader = new CSVReader(new InputStreamReader(input.getInputStream(), StandardCharsets.UTF_8))) {
            String[] fields;
            while ((fields = reader.readNext()) != null) {
                // The line number passed is lines.size() + 1, so with two rows already in lines it
                // is 3; query puts qp.getLine() into its error messages.
                QueryParams qp = new QueryParams(lines.size() + 1, fields, lines, null, isAddress, hasSettlement, hasSetCp, hasSetOr);
                // Set before query runs, so the value is already on qp when query hands qp to
                // SolrQuery.
                qp.setNumExt(qp.getFields().getExtNumb());
                query(qp);

                // A mutable copy, because Arrays.asList gives a fixed-size list and the match
                // fields are appended to it.
                List<String> row = new ArrayList<>(Arrays.asList(fields));
                // Only numFound decides whether there is a match; the first doc in the server's
                // order is the one taken.
                if (qp.getResponseSolr().getResponse().getNumFound() > 0) {
                    Document doc = qp.getResponseSolr().getResponse().getDocs().getFirst();
                    // Objects.toString turns a null into "", so a matched row always gains three
                    // cells, while an unmatched row keeps only its own fields and is shorter.
                    row.add(Objects.toString(doc.getNombre(), ""));
                    row.add(Objects.toString(doc.getCoord_merc(), ""));
                    row.add(Objects.toString(doc.getLocacion(), ""));
                    found++;
                }
                qp.getLines().add(row);
            }
        }

        ExportXls file = new ExportXls();
        file.setTitle(TITLE);
        // The list is empty, so both reports skip the header and the output starts with the first
        // record.
        file.setColumns(new ArrayList<>());
        file.setValues(lines);
        // found counts the rows whose reply had numFound greater than 0.
        return new Result(file, found);
    }

    /**
     * The URL is already encoded by SolrQuery, so it is sent as it is.
     */
    private void query(QueryParams qp) throws IOException {
        // Building the URL, sending the request and parsing the reply all fall under one error
        // rule, so a failure at any step names the row.
        try {
            qp.setUrl(new SolrQuery(qp, server).getUrl());
            HttpRequest request = HttpRequest.newBuilder(URI.create(qp.getUrl())).GET().build();
            HttpResponse<InputStream> response = client.send(request, HttpResponse.BodyHandlers.ofInputStream());
            // The body stream is closed once Jackson has read it.
            try (InputStream body = response.body()) {
                qp.setResponseSolr(objectMapper.readValue(body, ResponseSolr.class));
            }
        } catch (IOException e) {
            // An IOException from sending or parsing passes through unchanged, without the row
            // prefix.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a malformed URI or an interrupted send, is wrapped with
            // the row number, for example "Row 4: " followed by its message.
            throw new IOException("Row " + qp.getLine() + ": " + e.getMessage(), e);
        }
    }
}
