-- Schema of the map API's database (PostgreSQL 15 + PostGIS 3): only what the handlers read and
-- write. db/setup.sh loads it; each section drops and recreates the schemas it owns.
set client_min_messages = warning;
create extension if not exists postgis;

-- == issue 3: stratification and census theme ==

-- == issue 4: census handlers ==

-- == issue 5: layer export, field types and tools ==

-- == issue 6: geocoding ==

-- == issue 7: infrastructure widget ==

-- == issue 8: infrastructure export ==

-- == issue 9: cenotes widget ==

-- == issue 10: covid19 data and catalogues ==

-- == issue 11: covid19 labels and themes ==

-- == issue 12: theme module ==
