-- covid19 widget: two states, one municipality, three days (the first before 27/02/2020)
alter table covid19.diario_nacional add column if not exists "26022020" integer not null default 0;
alter table covid19.diario_nacional add column if not exists "27022020" integer not null default 0;
alter table covid19.diario_nacional add column if not exists "28022020" integer not null default 0;
alter table covid19.diario_municipal add column if not exists "26022020" integer not null default 0;
alter table covid19.diario_municipal add column if not exists "27022020" integer not null default 0;
alter table covid19.diario_municipal add column if not exists "28022020" integer not null default 0;
truncate covid19.categorias, covid19.diario_nacional, covid19.diario_municipal, covid19.actualizacion, covid19.ent,
	covid19.mun, covid19.zm, covid19.indicadores, covid19.grupos, covid19.tematicos, covid19.estadisticas_capas,
	covid19.estratos, covid19.periodicidad;
insert into covid19.categorias values (1, 'confirmados', 'Casos confirmados', '#FF0000'), (2, 'defunciones', 'Defunciones', '#000000');
insert into covid19.diario_nacional values ('confirmados', '000', 10, 1, 3, 6), ('confirmados', '01', 4, 1, 1, 2),
	('confirmados', '02', 6, 0, 2, 4), ('defunciones', '000', 2, 0, 1, 1), ('defunciones', '01', 1, 0, 0, 1),
	('defunciones', '02', 1, 0, 1, 0);
insert into covid19.diario_municipal values ('confirmados', '01001', 3, 1, 0, 2), ('defunciones', '01001', 1, 0, 0, 1);
insert into covid19.actualizacion values ('2020-02-28');
insert into covid19.ent values ('01', 'Aguascalientes', ST_Multi(ST_MakeEnvelope(0, 0, 1000, 1000, 3857))),
	('02', 'Baja California', ST_Multi(ST_MakeEnvelope(1000, 0, 2000, 1000, 3857)));
insert into covid19.mun values ('01001', 'Aguascalientes', ST_Multi(ST_MakeEnvelope(0, 0, 500, 500, 3857)));
insert into covid19.zm values ('01.01', 'ZM de Aguascalientes', ST_Multi(ST_MakeEnvelope(0, 0, 600, 600, 3857)));
insert into covid19.indicadores values (5, 1, 'Positividad', 'Porcentaje de pruebas positivas', 'SSA'),
	(5, 2, 'Positividad', 'Porcentaje de pruebas positivas por municipio', 'SSA');
insert into covid19.grupos values (2, 'Salud', 2), (1, 'Casos', 1);
insert into covid19.tematicos values (1, 1, 'Confirmados', 'edo', 'c19_conf_ent'), (1, 2, 'Confirmados', 'mun', 'c19_conf_mun'),
	(2, 1, 'Camas', 'edo', 'c19_camas_ent');
insert into covid19.estratos values ('csemaforo_alerta', 'Semana 10', 1, 'rojo', null, null, '#FF0000', 'max'),
	('csemaforo_alerta', 'Semana 10', 2, 'verde', null, null, '#00FF00', null),
	('confirmados', 'Tasa', 1, 'bajo', 0, 10, '#FFE0E0', null);
insert into covid19.periodicidad values (2, 2, 'mes'), (2, 1, 'anio');
