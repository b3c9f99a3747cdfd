-- md 账套库: 本服务使用的表
create table zlcompany (
    coid int not null primary key,
    coab nvarchar(100),
    cocode varchar(50),
    cotype int,
    couserab varchar(100),
    cousercode varchar(50)
);

create table xiafzhongzh (
    mdid int not null,
    biaom varchar(50) not null,
    zidm varchar(50) not null,
    zidz nvarchar(500),
    primary key (mdid, biaom, zidm)
);

create table token (
    appid varchar(100) not null primary key,
    access_token varchar(500),
    refresh_token varchar(500),
    expires_in bigint,
    update_time datetime
);

create table appregister (
    appid varchar(100) not null primary key,
    registryid bigint,
    serverurl varchar(500),
    username varchar(100),
    expires datetime,
    [password] varchar(100),
    update_time datetime
);

create table xiaox_jiesh (
    id bigint identity(1, 1) not null primary key,
    bt nvarchar(200),
    mb varchar(100),
    mid bigint,
    datetime_xiaox datetime,
    update_time datetime
);

create table xiaox_jiesh_lish (
    id bigint not null primary key,
    bt nvarchar(200),
    mb varchar(100),
    mid bigint,
    datetime_xiaox datetime,
    update_time datetime
);

create table xiaox_fas (
    id bigint identity(1, 1) not null primary key,
    bt nvarchar(200),
    mb varchar(100),
    mt nvarchar(4000),
    mtt int,
    sri bigint,
    update_time datetime
);

create table xiaox_fas_lish (
    id bigint not null primary key,
    bt nvarchar(200),
    mb varchar(100),
    mt nvarchar(4000),
    mtt int,
    sri bigint,
    datetime_fas datetime,
    update_time datetime
);
