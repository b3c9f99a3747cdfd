-- md 服务器 master 库: 账套列表
create table zlraccount31 (
    accname varchar(100) not null primary key,
    accisdeleted int not null default 0,
    acctype int not null
);
