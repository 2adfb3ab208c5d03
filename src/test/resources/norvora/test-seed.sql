-- Test data beside example/seed.sql: a service with no staging rows and an unindexed field.
DELETE FROM GSSSyncGap;
DELETE FROM GSSSyncTimestamp;
DELETE FROM SearchServiceField WHERE searchServiceId = 'EMPTY';
DELETE FROM SearchService WHERE searchServiceId = 'EMPTY';
INSERT INTO SearchService (searchServiceId, extKeyName, analyzer, mapperName) VALUES ('EMPTY', 'code', 'standard', '');
INSERT INTO SearchServiceField (srchServiceFldId, searchServiceId, name, indexed, type, stored, entityName, untokenized, analyzerName) VALUES
  ('EMPTY1', 'EMPTY', 'code', TRUE, 'String', TRUE, 'Code', TRUE, ''),
  ('EMPTY2', 'EMPTY', 'note', FALSE, 'String', TRUE, 'Code', FALSE, '');
-- EXTRACT: a service over the example's Person table for the extractor, with no staging rows.
DELETE FROM SearchServiceRow WHERE searchServiceId = 'EXTRACT';
DELETE FROM SearchServiceField WHERE searchServiceId = 'EXTRACT';
DELETE FROM SearchService WHERE searchServiceId = 'EXTRACT';
INSERT INTO SearchService (searchServiceId, extKeyName, analyzer, mapperName)
  VALUES ('EXTRACT', 'personId', 'standard', 'example.PersonMapper');
INSERT INTO SearchServiceField (srchServiceFldId, searchServiceId, name, indexed, type, stored, entityName, untokenized, analyzerName) VALUES
  ('EXTRACT1', 'EXTRACT', 'personId', TRUE, 'String', TRUE, 'Person', TRUE, ''),
  ('EXTRACT2', 'EXTRACT', 'name', TRUE, 'String', TRUE, 'Person', FALSE, ''),
  ('EXTRACT3', 'EXTRACT', 'city', TRUE, 'String', TRUE, 'Person', FALSE, ''),
  ('EXTRACT4', 'EXTRACT', 'dateOfBirth', TRUE, 'Date', TRUE, 'Person', TRUE, '');
