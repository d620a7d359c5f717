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
drop schema if exists covid19 cascade;
create schema covid19;
-- covid19: level tables (find, by point)
CREATE TABLE covid19.ent (cvegeo varchar(2) PRIMARY KEY, nomgeo text, the_geom geometry(MultiPolygon, 3857));
CREATE INDEX ent_geom_idx ON covid19.ent USING gist (the_geom);
CREATE TABLE covid19.mun (cvegeo varchar(5) PRIMARY KEY, nomgeo text, the_geom geometry(MultiPolygon, 3857));
CREATE INDEX mun_geom_idx ON covid19.mun USING gist (the_geom);
CREATE TABLE covid19.zm (cvegeo varchar(7) PRIMARY KEY, nomgeo text, the_geom geometry(MultiPolygon, 3857));
CREATE INDEX zm_geom_idx ON covid19.zm USING gist (the_geom);
-- covid19: level tables of the labels (general data by cvegeo)
CREATE TABLE covid19.datos_estatal (cvegeo varchar(2) PRIMARY KEY, nombre text, poblacion integer);
CREATE TABLE covid19.datos_municipal (cvegeo varchar(5) PRIMARY KEY, nombre text, poblacion integer);
CREATE TABLE covid19.datos_zm (cvegeo varchar(7) PRIMARY KEY, nombre text, poblacion integer);
-- covid19: categories (one per layer of the daily series), daily series and last update
CREATE TABLE covid19.categorias (id integer PRIMARY KEY, capa text NOT NULL UNIQUE, descripcion text, color text);
CREATE TABLE covid19.diario_nacional (capa text NOT NULL, cve_geo varchar(3) NOT NULL, total integer NOT NULL DEFAULT 0,
	PRIMARY KEY (capa, cve_geo));
CREATE TABLE covid19.diario_municipal (capa text NOT NULL, cve_geo varchar(5) NOT NULL, total integer NOT NULL DEFAULT 0,
	PRIMARY KEY (capa, cve_geo));
CREATE TABLE covid19.actualizacion (fecha date NOT NULL);
-- covid19: indicators, label tree, layer stats, strata, periodicities
CREATE TABLE covid19.indicadores (id integer NOT NULL, nivel integer NOT NULL, indicador text, descripcion text, fuente text);
CREATE TABLE covid19.grupos (id integer PRIMARY KEY, descripcion text, orden integer);
CREATE TABLE covid19.tematicos (grupo integer REFERENCES covid19.grupos, orden integer, descripcion_tematico text NOT NULL,
	nivel text NOT NULL, id_tematico text NOT NULL);
CREATE TABLE covid19.estadisticas_capas (id serial PRIMARY KEY, proyecto text NOT NULL, tema text NOT NULL,
	fecha timestamp NOT NULL DEFAULT now());
CREATE TABLE covid19.estratos (capa text NOT NULL, descripcion text NOT NULL, orden integer, rango text NOT NULL,
	liminf numeric, limsup numeric, color text, tipo text);
CREATE TABLE covid19.periodicidad (periodo integer NOT NULL, orden integer NOT NULL, campo text NOT NULL);

-- == issue 11: covid19 labels and themes ==

-- == issue 12: theme module ==
