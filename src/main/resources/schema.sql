CREATE TABLE IF NOT EXISTS w_fgld (
    ID_ VARCHAR(64) PRIMARY KEY,
    REF_ID_ VARCHAR(64),
    F_yhid VARCHAR(64),
    F_xm VARCHAR(255),
    F_zh VARCHAR(255),
    F_sfqy VARCHAR(8),
    F_form_data_rev_ BIGINT
);
