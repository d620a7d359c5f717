truncate censo.mun;
insert into censo.mun (cvegeo, cve_ent, cve_mun, nombre, pobtot) values
	('01001', '01', '001', 'Aguascalientes', 1), ('01002', '01', '002', 'Asientos', 2), ('01003', '01', '003', 'Calvillo', 3),
	('02001', '02', '001', 'Ensenada', 10), ('02002', '02', '002', 'Mexicali', 11), ('02003', '02', '003', 'Tecate', 12),
	('02004', '02', '004', 'Tijuana', 50), ('03001', '03', '001', 'Comondu', 1000);
truncate censo.loc;
insert into censo.loc (cvegeo, cve_ent, cve_mun, cve_loc, nombre, pobtot) values
	('010010001', '01', '001', '0001', 'Aguascalientes', 10), ('010010002', '01', '001', '0002', 'Cañada Honda', 20),
	('010020001', '01', '002', '0001', 'Asientos', 30), ('010020002', '01', '002', '0002', 'Bimbaletes', -6);
