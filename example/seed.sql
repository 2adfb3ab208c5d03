-- Example data: one search service, PERSON, with four fields and three staging rows, and the
-- example application's Person table that the PULL mapper scans (example/PersonFactory).
-- Load it with: java -cp "$CP" org.h2.tools.RunScript -url "jdbc:h2:./data/norvora;AUTO_SERVER=TRUE" -script example/seed.sql
RUNSCRIPT FROM 'classpath:/norvora/schema.sql';
CREATE TABLE IF NOT EXISTS Person (personId VARCHAR PRIMARY KEY, name VARCHAR, city VARCHAR,
  dateOfBirth DATE, recordStatus VARCHAR, lastWritten TIMESTAMP);
DELETE FROM Person;
DELETE FROM GSSEntity WHERE entityName = 'Person';
DELETE FROM GSSMapperType WHERE searchServiceId = 'PERSON';
DELETE FROM SearchSrvcRowExt WHERE objRowId LIKE 'PERSON%';
DELETE FROM SearchServiceRow WHERE searchServiceId = 'PERSON';
DELETE FROM SearchServiceField WHERE searchServiceId = 'PERSON';
DELETE FROM SearchService WHERE searchServiceId = 'PERSON';
INSERT INTO SearchService (searchServiceId, extKeyName, analyzer, mapperName)
  VALUES ('PERSON', 'personId', 'standard', 'example.PersonMapper');
-- Fields, in index string order (srchServiceFldId).
INSERT INTO SearchServiceField (srchServiceFldId, searchServiceId, name, indexed, type, stored, entityName, untokenized, analyzerName) VALUES
  ('PERSON1', 'PERSON', 'personId', TRUE, 'String', TRUE, 'Person', TRUE, ''),
  ('PERSON2', 'PERSON', 'name', TRUE, 'String', TRUE, 'Person', FALSE, ''),
  ('PERSON3', 'PERSON', 'city', TRUE, 'String', TRUE, 'Person', FALSE, ''),
  ('PERSON4', 'PERSON', 'dateOfBirth', TRUE, 'Date', TRUE, 'Person', TRUE, '');
-- Staging rows: the index string holds the field values, comma separated.
INSERT INTO SearchServiceRow (objRowId, searchServiceId, extKey, deleted, lastWritten, indexString, extended) VALUES
  ('PERSON101', 'PERSON', '101', FALSE, CURRENT_TIMESTAMP, '101,Ada Lovelace,London,18151210', FALSE),
  ('PERSON102', 'PERSON', '102', FALSE, CURRENT_TIMESTAMP, '102,Alan Turing,London,19120623', FALSE),
  ('PERSON103', 'PERSON', '103', FALSE, CURRENT_TIMESTAMP, '103,Grace Hopper,New York,19061209', FALSE);
INSERT INTO Person VALUES
  ('101', 'Ada Lovelace', 'London', DATE '1815-12-10', 'RST1', CURRENT_TIMESTAMP),
  ('102', 'Alan Turing', 'London', DATE '1912-06-23', 'RST1', CURRENT_TIMESTAMP),
  ('103', 'Grace Hopper', 'New York', DATE '1906-12-09', 'RST1', CURRENT_TIMESTAMP);
-- PERSON is also fed by the pull mapper, which scans Person through example.PersonFactory.
INSERT INTO GSSEntity VALUES ('Person', 'example.PersonFactory', 'example.PersonFactory$Key',
  'example.PersonFactory$ScanKey');
INSERT INTO GSSMapperType VALUES ('PERSON', 'PULL');
