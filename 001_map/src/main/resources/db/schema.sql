-- Schema of the map API's database (PostgreSQL 15 + PostGIS 3): only what the handlers read and
-- write. db/setup.sh loads it; each section drops and recreates the schemas it owns.
set client_min_messages = warning;
create extension if not exists postgis;

-- == issue 3: stratification and census theme ==

-- == issue 4: census handlers ==

-- == issue 5: layer export, field types and tools ==

-- == issue 6: geocoding ==

-- == issue 7: infrastructure widget ==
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

-- == issue 8: infrastructure export ==

-- == issue 9: cenotes widget ==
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

-- == issue 10: covid19 data and catalogues ==

-- == issue 11: covid19 labels and themes ==

-- == issue 12: theme module ==
