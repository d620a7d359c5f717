-- Schema of the map API's database (PostgreSQL 15 + PostGIS 3): only what the handlers read and
-- write. db/setup.sh loads it; each section drops and recreates the schemas it owns.
set client_min_messages = warning;
create extension if not exists postgis;

-- == stratification and census theme ==
-- census data by level (model.SchemaAndTableCG) and the stored themes of POST /theme/cg
drop schema if exists censo cascade;
create schema censo;
create table censo.edo (cvegeo varchar(2) primary key, cve_ent varchar(2), nombre text, the_geom geometry,
	pobtot numeric, pobfem numeric, pobmas numeric);
create table censo.mun (cvegeo varchar(5) primary key, cve_ent varchar(2), cve_mun varchar(3), nombre text,
	the_geom geometry, pobtot numeric, pobfem numeric, pobmas numeric);
create table censo.loc (cvegeo varchar(9) primary key, cve_ent varchar(2), cve_mun varchar(3), cve_loc varchar(4),
	nombre text, the_geom geometry, pobtot numeric, pobfem numeric, pobmas numeric);
create table censo.ageb (cvegeo varchar(13) primary key, cve_ent varchar(2), cve_mun varchar(3), cve_loc varchar(4),
	cve_ageb varchar(4), nombre text, the_geom geometry, pobtot numeric, pobfem numeric, pobmas numeric);
-- definicion: the stratification (JSON); clausula_when: "when b.cvegeo in(..) then 'R G B'" branches;
-- clausula_when_estratos: the same branches giving the stratum number; signature: the request (JSON)
create table censo.tema (id serial primary key, definicion text, clausula_when text, filtro text, signature text,
	tabla text, clausula_when_estratos text, proy text, variable text);

-- stratification functions of StratificationMapper: each runs a query of (cvegeo, value) rows and answers the
-- JSON that stratification.domain.Stratification reads
drop schema if exists estratificacion cascade;
create schema estratificacion;

-- Runs a query of (cvegeo, value) rows: keys and values ordered by value, and how many rows have no value.
CREATE FUNCTION estratificacion.valores(p_sql text, OUT cves text[], OUT vals numeric[], OUT nulos integer)
LANGUAGE plpgsql AS $$
BEGIN
	EXECUTE 'SELECT array_agg(t.c::text ORDER BY t.v::numeric, t.c::text) FILTER (WHERE t.v IS NOT NULL),'
		|| ' array_agg(t.v::numeric ORDER BY t.v::numeric, t.c::text) FILTER (WHERE t.v IS NOT NULL),'
		|| ' count(*) FILTER (WHERE t.v IS NULL) FROM (' || p_sql || ') AS t(c, v)'
		INTO cves, vals, nulos;
END $$;

-- The JSON that Stratification reads. A value goes to the first stratum whose upper break (p_cortes) is not
-- below it, the last stratum takes the rest; empty strata are left out. p_tipo 1 gives each stratum the range
-- of its own values; any other type gives the breaks, so the ranges are contiguous.
-- valid: at least as many distinct values as strata asked; validrango: there are values.
CREATE FUNCTION estratificacion.resultado(p_cves text[], p_vals numeric[], p_nulos integer, p_cortes numeric[],
	p_estratos integer, p_tipo integer) RETURNS text LANGUAGE sql AS $$
WITH d AS (
	SELECT c, v, 1 + (SELECT count(*) FROM unnest(p_cortes[1:array_length(p_cortes, 1) - 1]) x WHERE x < v) AS e
	FROM unnest(p_cves, p_vals) AS u(c, v)
), s AS (
	SELECT e, array_agg(c ORDER BY v, c) AS cs, min(v) AS mn, max(v) AS mx, count(*) AS f, avg(v) AS p
	FROM d GROUP BY e
)
SELECT json_build_object(
	'datos', coalesce((SELECT json_agg(json_build_object('entestratos', cs,
		'rangomin', (CASE WHEN p_tipo = 1 OR e = 1 THEN mn ELSE p_cortes[e - 1] END)::text,
		'rangomax', (CASE WHEN p_tipo = 1 THEN mx ELSE p_cortes[e] END)::text,
		'frecuencia', f, 'promedio', p) ORDER BY e) FROM s), '[]'),
	'media', avg(v), 'mediana', percentile_cont(0.5) WITHIN GROUP (ORDER BY v),
	'desEstandar', coalesce(stddev_samp(v), 0), 'moda', (mode() WITHIN GROUP (ORDER BY v))::text,
	'maximo', max(v), 'minimo', min(v), 'noDatos', p_nulos,
	'valid', count(DISTINCT v) >= p_estratos, 'validrango', count(v) > 0)::text
FROM unnest(p_vals) AS v
$$;

-- Equal intervals: the range from the least to the greatest value cut in p_estratos equal widths.
CREATE FUNCTION estratificacion.nei(p_sql text, p_estratos integer) RETURNS text LANGUAGE plpgsql AS $$
DECLARE
	r record;
	mn numeric;
	mx numeric;
BEGIN
	SELECT * INTO r FROM estratificacion.valores(p_sql);
	mn := r.vals[1];
	mx := r.vals[array_length(r.vals, 1)];
	RETURN estratificacion.resultado(r.cves, r.vals, r.nulos,
		ARRAY(SELECT mn + (mx - mn) * i / p_estratos FROM generate_series(1, p_estratos) i), p_estratos, 1);
END $$;

-- Quantiles: each break is the value at the fraction i/p_estratos of the ordered values.
CREATE FUNCTION estratificacion.c2r(p_sql text, p_estratos integer, p_tipo integer) RETURNS text
LANGUAGE plpgsql AS $$
DECLARE
	r record;
BEGIN
	SELECT * INTO r FROM estratificacion.valores(p_sql);
	RETURN estratificacion.resultado(r.cves, r.vals, r.nulos,
		(SELECT percentile_disc(ARRAY(SELECT i::float8 / p_estratos FROM generate_series(1, p_estratos) i))
			WITHIN GROUP (ORDER BY v) FROM unnest(r.vals) v), p_estratos, p_tipo);
END $$;

-- Dalenius-Hodges (cumulative square root of frequency): the values are counted in 10 equal-width classes per
-- stratum; a break closes the class whose running sum of sqrt(count) is nearest to i/p_estratos of the total.
CREATE FUNCTION estratificacion.dh2r(p_sql text, p_estratos integer, p_tipo integer) RETURNS text
LANGUAGE plpgsql AS $$
DECLARE
	r record;
	mn numeric;
	mx numeric;
	cortes numeric[];
BEGIN
	SELECT * INTO r FROM estratificacion.valores(p_sql);
	mn := r.vals[1];
	mx := r.vals[array_length(r.vals, 1)];
	IF mn < mx THEN
		WITH h AS (
			SELECT least(width_bucket(v, mn, mx, 10 * p_estratos), 10 * p_estratos) AS j, count(*) AS f, max(v) AS top
			FROM unnest(r.vals) v GROUP BY 1
		), c AS (
			SELECT j, top, sum(sqrt(f)) OVER (ORDER BY j) AS cum, sum(sqrt(f)) OVER () AS total FROM h
		)
		SELECT array_agg((SELECT top FROM c ORDER BY abs(cum - total * i / p_estratos), j LIMIT 1) ORDER BY i)
		INTO cortes FROM generate_series(1, p_estratos - 1) i;
	END IF;
	RETURN estratificacion.resultado(r.cves, r.vals, r.nulos, coalesce(cortes, '{}') || mx, p_estratos, p_tipo);
END $$;

-- One-dimensional k-means: centres start at the quantile midpoints; each value goes to its nearest centre and
-- each centre moves to the mean of its values until nothing changes (at most 100 rounds).
CREATE FUNCTION estratificacion.kmedias(p_sql text, p_estratos integer, p_tipo integer) RETURNS text
LANGUAGE plpgsql AS $$
DECLARE
	r record;
	centros numeric[];
	nuevos numeric[];
	cortes numeric[];
BEGIN
	SELECT * INTO r FROM estratificacion.valores(p_sql);
	SELECT percentile_disc(ARRAY(SELECT ((i - 0.5) / p_estratos)::float8 FROM generate_series(1, p_estratos) i))
		WITHIN GROUP (ORDER BY v) INTO centros FROM unnest(r.vals) v;
	FOR n IN 1..100 LOOP
		cortes := ARRAY(SELECT (centros[i] + centros[i + 1]) / 2 FROM generate_series(1, p_estratos - 1) i);
		SELECT array_agg(coalesce(g.m, centros[i]) ORDER BY i) INTO nuevos
		FROM generate_series(1, p_estratos) i LEFT JOIN (
			SELECT 1 + (SELECT count(*) FROM unnest(cortes) x WHERE x < v) AS e, avg(v) AS m
			FROM unnest(r.vals) v GROUP BY 1) g ON g.e = i;
		EXIT WHEN nuevos IS NOT DISTINCT FROM centros;
		centros := nuevos;
	END LOOP;
	RETURN estratificacion.resultado(r.cves, r.vals, r.nulos, cortes || r.vals[array_length(r.vals, 1)],
		p_estratos, p_tipo);
END $$;

-- Jenks natural breaks: the partition of the ordered values into p_estratos classes with the least sum of squared
-- deviations from the class means (Fisher's dynamic programme over the distinct values, each weighted by its count;
-- the best start of the last class does not fall as its end grows, so each round is solved by halving).
CREATE FUNCTION estratificacion.jenks(p_sql text, p_estratos integer, p_tipo integer) RETURNS text
LANGUAGE plpgsql AS $$
DECLARE
	r record;
	u numeric[];
	w float8[];
	sw float8[];
	su float8[];
	sq float8[];
	prev float8[];
	cur float8[];
	inicio integer[];
	pila integer[];
	m integer;
	k integer;
	j integer;
	i integer;
	jl integer;
	jh integer;
	il integer;
	ih integer;
	mejor float8;
	mi integer;
	costo float8;
	cortes numeric[];
BEGIN
	SELECT * INTO r FROM estratificacion.valores(p_sql);
	SELECT array_agg(v ORDER BY v), array_agg(f ORDER BY v) INTO u, w
	FROM (SELECT v, count(*)::float8 AS f FROM unnest(r.vals) v GROUP BY v) t;
	m := coalesce(array_length(u, 1), 0);
	k := least(p_estratos, m);
	IF k > 1 THEN
		-- prefix sums, shifted by one: s[t + 1] sums the first t values
		sw := '{0}'; su := '{0}'; sq := '{0}';
		FOR t IN 1..m LOOP
			sw := sw || (sw[t] + w[t]);
			su := su || (su[t] + w[t] * u[t]::float8);
			sq := sq || (sq[t] + w[t] * u[t]::float8 * u[t]::float8);
		END LOOP;
		prev := ARRAY(SELECT sq[t + 1] - su[t + 1] ^ 2 / sw[t + 1] FROM generate_series(1, m) t);
		inicio := array_fill(0, ARRAY[k * m]);
		FOR c IN 2..k LOOP
			cur := array_fill(NULL::float8, ARRAY[m]);
			pila := ARRAY[c, m, c, m];
			WHILE array_length(pila, 1) > 0 LOOP
				jl := pila[1]; jh := pila[2]; il := pila[3]; ih := pila[4];
				pila := pila[5:];
				CONTINUE WHEN jl > jh;
				j := (jl + jh) / 2;
				mejor := 'Infinity';
				mi := il;
				FOR i IN il..least(ih, j) LOOP
					costo := prev[i - 1] + (sq[j + 1] - sq[i]) - (su[j + 1] - su[i]) ^ 2 / (sw[j + 1] - sw[i]);
					IF costo < mejor THEN
						mejor := costo;
						mi := i;
					END IF;
				END LOOP;
				cur[j] := mejor;
				inicio[(c - 1) * m + j] := mi;
				pila := ARRAY[jl, j - 1, il, mi, j + 1, jh, mi, ih] || pila;
			END LOOP;
			prev := cur;
		END LOOP;
		-- back from the last value: each class starts where the programme found it best
		cortes := ARRAY[u[m]];
		j := m;
		FOR c IN REVERSE k..2 LOOP
			i := inicio[(c - 1) * m + j];
			cortes := u[i - 1] || cortes;
			j := i - 1;
		END LOOP;
	END IF;
	RETURN estratificacion.resultado(r.cves, r.vals, r.nulos, coalesce(cortes, ARRAY[u[m]]), p_estratos, p_tipo);
END $$;

-- Bipolar extremes: breaks spread one standard deviation apart, symmetric about the mean, so the first and last
-- strata hold the values far below and far above it.
CREATE FUNCTION estratificacion.bipolar(p_sql text, p_estratos integer, p_tipo integer) RETURNS text
LANGUAGE plpgsql AS $$
DECLARE
	r record;
	media numeric;
	de numeric;
BEGIN
	SELECT * INTO r FROM estratificacion.valores(p_sql);
	SELECT avg(v), coalesce(stddev_samp(v), 0) INTO media, de FROM unnest(r.vals) v;
	RETURN estratificacion.resultado(r.cves, r.vals, r.nulos,
		ARRAY(SELECT media + (i - p_estratos / 2.0) * de FROM generate_series(1, p_estratos - 1) i)
			|| r.vals[array_length(r.vals, 1)], p_estratos, p_tipo);
END $$;

-- == census handlers ==
drop schema if exists economico cascade;
create schema economico;
-- Economic indicators as a tree (padre null at the top); clave is the code of an indicator, the
-- name of its column in economico.censo (null on a branch).
create table economico.indicador (id int primary key, padre int references economico.indicador, nombre text not null,
	clave text);
-- Economic census values of a unit by gran sector and year.
create table economico.censo (cvegeo varchar(13), gran_sector int, anio int, ue numeric, po numeric, pbt numeric,
	primary key (cvegeo, gran_sector, anio));

-- == layer export, field types and tools ==
-- The export store (table alias share): one JSON document per xlsx/csv export, found by its id.
drop schema if exists share cascade;
create schema share;
create table share.export (id serial primary key, json text not null);
-- A layer table of project mdm6 (alias escuelas) that /export/layer reads.
drop schema if exists capas cascade;
create schema capas;
create table capas.escuelas (gid serial primary key, nombre varchar(200), cvegeo varchar(16),
	turno varchar(20), the_geom geometry(Point, 4326));
-- The catalogue of configured tables (/tableindb) and the tool usage events with their layers.
drop schema if exists tools cascade;
create schema tools;
create table tools.tables (alias varchar(100) primary key, user_alias varchar(200), name varchar(100),
	schema_name varchar(100), geometry varchar(100));
create table tools.events (pk serial primary key, id varchar(100) not null, format varchar(100), text text,
	observations text, polygon text, cvegeo text, label text, point1 varchar(100), point2 varchar(100),
	resolution varchar(30), zoom integer, proy_name varchar(50) not null, id_share integer,
	session varchar(19) not null, timer integer, platform varchar(10) not null,
	created timestamp not null default now());
create table tools.event_layers (event_pk integer not null references tools.events (pk),
	id_layer varchar(100), user_selection boolean, title text);

-- == infrastructure widget ==
-- Catalogues of the infrastructure widget (states and municipalities, the hierarchy sector > tema >
-- categoria > objeto, the filter variables and their values) and the infrastructure rows of project
-- infraestructura: table cpst, read per sector through the *_pl_mat_view views.
drop schema if exists infraestructura1_3 cascade;
create schema infraestructura1_3;
create table infraestructura1_3.cat_ent (cve_ent varchar(2) primary key, nom_ent varchar(110) not null);
create table infraestructura1_3.cat_mun (cve_ent varchar(2) not null, cve_mun varchar(3) not null,
	nom_mun varchar(110) not null, primary key (cve_ent, cve_mun));
create table infraestructura1_3.sector (id_sector integer primary key, nom_sector varchar(200) not null);
create table infraestructura1_3.tema (id_tema integer primary key, id_sector integer not null,
	nom_tema varchar(200) not null);
create table infraestructura1_3.categoria (id_categoria integer primary key, id_tema integer not null,
	nom_categoria varchar(200) not null);
create table infraestructura1_3.objeto (id_objeto integer primary key, id_categoria integer not null,
	nom_objeto varchar(200) not null, texto text);
create table infraestructura1_3.institucion (id_inst varchar(10) primary key, des_inst varchar(200) not null);
create table infraestructura1_3.ocupacion (id_ocupa varchar(10) primary key, des_ocupa varchar(200) not null);
create table infraestructura1_3.condicion (id_confis varchar(10) primary key, des_confis varchar(200) not null);
create table infraestructura1_3.orden (id_ordgob varchar(10) primary key, des_ordgob varchar(200) not null);
-- the filter variables the code names and the column of the infrastructure rows each one filters
create table infraestructura1_3.filtro (alias varchar(20) primary key, id_filter varchar(30) not null);
insert into infraestructura1_3.filtro values ('institucion', 'id_inst'), ('ocupacion', 'id_ocupa'),
	('condicion', 'id_confis'), ('orden', 'id_ordgob');
create table infraestructura1_3.cpst (gid serial primary key, id_objeto integer not null, nombre varchar(250),
	cve_ent varchar(2), cve_mun varchar(3), id_inst varchar(10), id_ocupa varchar(10), id_confis varchar(10),
	id_ordgob varchar(10), the_geom geometry(Geometry, 6372));
create view infraestructura1_3.pl_view as
	select c.*, i.des_inst, o.des_ocupa, f.des_confis, g.des_ordgob
	from infraestructura1_3.cpst c
	left join infraestructura1_3.institucion i using (id_inst)
	left join infraestructura1_3.ocupacion o using (id_ocupa)
	left join infraestructura1_3.condicion f using (id_confis)
	left join infraestructura1_3.orden g using (id_ordgob);
create view infraestructura1_3.primario_pl_mat_view as
	select * from infraestructura1_3.pl_view where id_objeto::text like '1%';
create view infraestructura1_3.secundario_pl_mat_view as
	select * from infraestructura1_3.pl_view where id_objeto::text like '2%';
create view infraestructura1_3.terciario_pl_mat_view as
	select * from infraestructura1_3.pl_view where id_objeto::text like '3%';

-- == cenotes widget ==
-- Cenotes widget: states and municipalities (cve_mun holds the five digits of state and
-- municipality, the charts filter by it alone), the cenotes (table cenfi of project mdm6), their
-- water quality and depth profiles, the totals per state and municipality, and the catalogue of
-- charts per level (estatal, municipal, cenote) with their fields. Geometries in EPSG:900913.
drop schema if exists cenotes cascade;
create schema cenotes;
create table cenotes.ent (cve_ent varchar(2) primary key, nom_ent varchar(110) not null,
	the_geom geometry(MultiPolygon, 900913));
create table cenotes.mun (cve_mun varchar(5) primary key, cve_ent varchar(2) not null, nom_mun varchar(110) not null,
	the_geom geometry(MultiPolygon, 900913));
create table cenotes.cenote (numero integer primary key, nombre varchar(200) not null, cve_ent varchar(2) not null,
	cve_mun varchar(5) not null, cvegeo varchar(9), localidad varchar(200), prof_agua double precision,
	imagen varchar(250), the_geom geometry(Point, 900913));
create table cenotes.calidad (numero integer primary key, ph double precision, nitratos double precision);
create table cenotes.perfil (numero integer not null, prof double precision not null, temperatura double precision,
	salinidad double precision, primary key (numero, prof));
create view cenotes.total_cenotes_ent as
	select e.cve_ent, e.nom_ent, count(c.numero)::integer as total_cenotes_ent
	from cenotes.ent e join cenotes.cenote c on c.cve_ent = e.cve_ent group by e.cve_ent, e.nom_ent;
create view cenotes.total_cenotes_mun as
	select m.cve_ent, m.cve_mun, m.nom_mun, count(c.numero)::integer as total_cenotes_mun
	from cenotes.mun m join cenotes.cenote c on c.cve_mun = m.cve_mun group by m.cve_ent, m.cve_mun, m.nom_mun;
-- id_chart is the chart type: 1 bars, 4 pie, 5 interval (depth profile)
create table cenotes.chart (level varchar(10) not null, order_chart integer not null, id_chart integer not null,
	title varchar(200), tabla varchar(60) not null, var varchar(200) not null, label_x_chart varchar(200),
	label_x_chart_from_db boolean not null default false, label_x_chart_unidad varchar(30), label_y_chart varchar(200),
	label_y_chart_from_db boolean not null default false, label_y_chart_unidad varchar(30), intervalo_x integer not null default 0,
	intervalo_y integer not null default 0, imagen_grafica boolean not null default false, campo_imagen varchar(60),
	primary key (level, order_chart));
create table cenotes.chart_field (id integer not null, level varchar(10) not null, order_chart integer not null,
	id_chart integer not null, tabla varchar(60) not null, var varchar(60) not null, label_x varchar(200),
	label_x_from_db boolean not null default false, label_y varchar(200), label_y_from_db boolean not null default false,
	limite_nom127 double precision, primary key (level, order_chart, id));

-- == covid19 data and catalogues ==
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

-- == covid19 labels and themes ==
-- covid19: indicators of the labels and themes by level (nivel/superior as in WidgetCovid19Config); filters,
-- val_filters and columns are never null: '{NULL}' is no filter, '{}' no period columns; "table" is in covid19
CREATE TABLE covid19.indicadores_referencia (nivel integer NOT NULL, superior integer NOT NULL, order_group integer,
	"order" integer, indicator text, tematico text, description_group text, description text, field_indicator text,
	field_relative_indicator text, field text, field_relative text, source text, date text, id_tematico text,
	"table" text NOT NULL, filters text[] NOT NULL DEFAULT '{NULL}', val_filters text[] NOT NULL DEFAULT '{NULL}',
	period integer NOT NULL DEFAULT 0, type_period text, columns text[] NOT NULL DEFAULT '{}', graphic_group text,
	decimals text, decimals_r text, column_order text);
-- covid19: indicator data by unit and month, as text (negative values are codes of no_numericos)
CREATE TABLE covid19.casos (cvegeo varchar(5) NOT NULL, anio integer NOT NULL, mes integer NOT NULL, confirmados text,
	tasa text, defunciones text);
CREATE TABLE covid19.no_numericos (value integer PRIMARY KEY, description text, textured text);
-- covid19: stored themes, one per indicator, period and number of strata
CREATE TABLE covid19.temas (id serial PRIMARY KEY, definicion text NOT NULL, clausula_when text, filtro text, tabla text,
	variable text, estratos integer, metodo text, id_tematico text, anio text, id_periodo text, periodo text,
	nonumerics text);
-- covid19: DENUE establishments of the carousel and the colour of their sector (first two digits of codigo_act)
CREATE TABLE covid19.cdenue (id integer PRIMARY KEY, nom_estab text, nombre_act text, codigo_act varchar(6));
CREATE TABLE covid19.cdenue_sector_color (sector varchar(2) PRIMARY KEY, color text NOT NULL);
