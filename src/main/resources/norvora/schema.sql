-- Tables of the search server, applied when the database is first opened.
CREATE TABLE IF NOT EXISTS GSSBatchChunkKey (
  instanceID VARCHAR,
  nextKey BIGINT,
  PRIMARY KEY (instanceID)
);
CREATE TABLE IF NOT EXISTS GSSBatchProcess (
  instanceID VARCHAR,
  parameters BLOB,
  startDateTime TIMESTAMP,
  numberOfChunks INT,
  baseChunkKey BIGINT,
  PRIMARY KEY (instanceID)
);
CREATE TABLE IF NOT EXISTS GSSBatchProcessChunk (
  batchProcessChunkID BIGINT,
  instanceID VARCHAR,
  details BLOB,
  status VARCHAR,
  resultSummary VARCHAR,
  PRIMARY KEY (batchProcessChunkID, instanceID)
);
CREATE TABLE IF NOT EXISTS GSSEntity (
  entityName VARCHAR,
  entityFactClass VARCHAR,
  entityKeyStruct VARCHAR,
  tblScnKeyStruct VARCHAR,
  PRIMARY KEY (entityName)
);
CREATE TABLE IF NOT EXISTS GSSMapperType (
  searchServiceId VARCHAR,
  mapperType VARCHAR,
  PRIMARY KEY (searchServiceId)
);
CREATE TABLE IF NOT EXISTS GSSSyncGap (
  nodeName VARCHAR,
  searchServiceId VARCHAR,
  startTime TIMESTAMP,
  endTime TIMESTAMP,
  PRIMARY KEY (nodeName, searchServiceId, startTime, endTime)
);
CREATE TABLE IF NOT EXISTS GSSSyncTimestamp (
  maxLastWritten TIMESTAMP,
  searchServiceId VARCHAR,
  nodeName VARCHAR,
  PRIMARY KEY (searchServiceId, nodeName)
);
CREATE TABLE IF NOT EXISTS SearchService (
  searchServiceId VARCHAR,
  extKeyName VARCHAR,
  analyzer VARCHAR,
  frcedReidxTimeStmp TIMESTAMP,
  mapperName VARCHAR,
  dbLastWritten TIMESTAMP,
  prstBlobSize VARCHAR,
  PRIMARY KEY (searchServiceId)
);
CREATE TABLE IF NOT EXISTS SearchServiceField (
  srchServiceFldId VARCHAR,
  searchServiceId VARCHAR,
  name VARCHAR,
  indexed BOOLEAN,
  type VARCHAR,
  stored BOOLEAN,
  entityName VARCHAR,
  untokenized BOOLEAN,
  analyzerName VARCHAR,
  PRIMARY KEY (srchServiceFldId)
);
CREATE TABLE IF NOT EXISTS SearchServiceRow (
  objRowId VARCHAR,
  searchServiceId VARCHAR,
  extKey VARCHAR,
  deleted BOOLEAN,
  lastWritten TIMESTAMP,
  indexString VARCHAR,
  extended BOOLEAN,
  PRIMARY KEY (objRowId)
);
CREATE TABLE IF NOT EXISTS SearchSrvcRowExt (
  objRowId VARCHAR,
  indexStringExt VARCHAR,
  extensionID INT,
  deleted BOOLEAN,
  PRIMARY KEY (objRowId, extensionID)
);
