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

-- == issue 10: covid19 data and catalogues ==

-- == issue 11: covid19 labels and themes ==

-- == issue 12: theme module ==
