-- Two schools of layer escuelas (project mdm6); the export store and the tool tables start empty.
truncate capas.escuelas, share.export, tools.tables, tools.events, tools.event_layers restart identity;
insert into capas.escuelas (nombre, cvegeo, turno, the_geom) values
	('Escuela Benito Juárez', '090150001', 'Matutino', st_setsrid(st_makepoint(-99.13, 19.43), 4326)),
	('Escuela Sor Juana', '090150002', null, st_setsrid(st_makepoint(-99.14, 19.42), 4326));
