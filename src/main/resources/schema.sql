CREATE TABLE IF NOT EXISTS base_farm (
    id INT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS base_pigpen (
    id INT AUTO_INCREMENT PRIMARY KEY,
    build_name VARCHAR(255),
    other2 VARCHAR(255),
    lng VARCHAR(32),
    lat VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS gateway (
    id INT AUTO_INCREMENT PRIMARY KEY,
    device_code VARCHAR(64),
    location_id INT,
    status INT
);

CREATE TABLE IF NOT EXISTS terminal (
    id INT AUTO_INCREMENT PRIMARY KEY,
    device_code VARCHAR(64),
    status INT
);

CREATE TABLE IF NOT EXISTS terminal_port (
    id INT AUTO_INCREMENT PRIMARY KEY,
    device_code VARCHAR(64),
    terminal_id INT,
    location_id INT,
    farm_id INT,
    voltage VARCHAR(32),
    electric_current VARCHAR(32),
    temp VARCHAR(32),
    leakage_value VARCHAR(32),
    active_power INT,
    reactive_power INT,
    apparent_power INT,
    height_temp_warning INT,
    charging_warning INT,
    leakage_warning INT,
    update_time DATETIME,
    status INT
);

CREATE TABLE IF NOT EXISTS env_data (
    id INT AUTO_INCREMENT PRIMARY KEY,
    terminal_port_code VARCHAR(64),
    terminal_code VARCHAR(64),
    gatway_code VARCHAR(64),
    voltage VARCHAR(32),
    electric_current VARCHAR(32),
    temp VARCHAR(32),
    leakage_value VARCHAR(32),
    active_power INT,
    reactive_power INT,
    apparent_power INT,
    height_temp_warning INT,
    charging_warning INT,
    leakage_warning INT,
    original_data TEXT,
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS heart_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    terminal_code VARCHAR(64),
    gatway_code VARCHAR(64),
    original_data TEXT
);

CREATE TABLE IF NOT EXISTS port_change_data (
    id INT AUTO_INCREMENT PRIMARY KEY,
    terminal_port_code VARCHAR(64),
    terminal_code VARCHAR(64),
    gatway_code VARCHAR(64),
    active_power INT,
    reactive_power INT,
    apparent_power INT,
    before_active_power INT,
    before_reactive_power INT,
    before_apparent_power INT,
    electric_current TEXT,
    before_electric_current TEXT,
    create_time DATETIME,
    num INT
);

CREATE TABLE IF NOT EXISTS port_warning_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    gatway_code VARCHAR(64),
    terminal_code VARCHAR(64),
    terminal_port_code VARCHAR(64),
    location_id INT,
    farm_id INT,
    warning_type INT,
    content VARCHAR(255),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS sys_account_multilevel (
    id INT AUTO_INCREMENT PRIMARY KEY,
    last_farm_id INT,
    wechat_id VARCHAR(64),
    subscribe INT
);
