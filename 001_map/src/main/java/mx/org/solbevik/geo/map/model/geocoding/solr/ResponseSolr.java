/*
 * Jackson maps a Solr select reply onto ResponseSolr and its nested Response. Unknown keys are
 * dropped at both levels, so only numFound, start and docs are read.
 */
package mx.org.solbevik.geo.map.model.geocoding.solr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A Solr select answer: {"response":{"numFound":n,"start":0,"docs":[...]}}. The other keys, such
 * as responseHeader, are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseSolr {
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Response {
        /**
         * Total number of matches on the server, which can be larger than the size of docs, since
         * docs holds one page; it is 0 when the key is absent.
         */
        private int numFound;
        private int start;
        /**
         * Null when the reply has no docs key. GeocodingServiceImpl reads docs only after finding
         * numFound greater than 0.
         */
        private List<Document> docs;

        public int getNumFound() {
            return numFound;
        }

        public void setNumFound(int numFound) {
            this.numFound = numFound;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public List<Document> getDocs() {
            return docs;
        }

        public void setDocs(List<Document> docs) {
            this.docs = docs;
        }
    }
}
